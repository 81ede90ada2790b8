/*
 * Holds three Strings, call_one_minute, call_reply_good and invite_user, with plain getters and
 * setters. CharmRule embeds it as charm_add_rule, and readers must parse any numbers inside.
 */
package com.dx.prilalia.model;

public class CharmAddRule {
    private String call_one_minute;
    private String call_reply_good;
    private String invite_user;

    public String getCall_one_minute() {
        return call_one_minute;
    }

    public String getCall_reply_good() {
        return call_reply_good;
    }

    public String getInvite_user() {
        return invite_user;
    }

    public void setCall_one_minute(String call_one_minute) {
        this.call_one_minute = call_one_minute;
    }

    public void setCall_reply_good(String call_reply_good) {
        this.call_reply_good = call_reply_good;
    }

    public void setInvite_user(String invite_user) {
        this.invite_user = invite_user;
    }
}
