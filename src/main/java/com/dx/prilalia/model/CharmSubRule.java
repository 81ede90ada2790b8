/*
 * Holds three Strings, not_answer_call, reject_call and call_reply_bad, with plain getters and
 * setters. CharmRule embeds it as charm_sub_rule beside the CharmAddRule, and readers must parse
 * any numbers inside.
 */
package com.dx.prilalia.model;

public class CharmSubRule {
    private String not_answer_call;
    private String reject_call;
    private String call_reply_bad;

    public String getNot_answer_call() {
        return not_answer_call;
    }

    public String getReject_call() {
        return reject_call;
    }

    public String getCall_reply_bad() {
        return call_reply_bad;
    }

    public void setNot_answer_call(String not_answer_call) {
        this.not_answer_call = not_answer_call;
    }

    public void setReject_call(String reject_call) {
        this.reject_call = reject_call;
    }

    public void setCall_reply_bad(String call_reply_bad) {
        this.call_reply_bad = call_reply_bad;
    }
}
