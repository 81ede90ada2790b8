/*
 * Holds an application description, a warning message and an external account id as text, plus two
 * int fields for check status and auth, each with a plain getter and setter.
 */
package com.dx.prilalia.model;

public class HomeFansInfo {

    private String apply_desc;
    /**
     * Both int fields read 0 when never set, so here 0 cannot be told apart from a missing value.
     */
    private int check_status;
    private int fans_auth;
    private String warning;
    private String wechat_id;

    public String getApply_desc() {
        return apply_desc;
    }

    public int getCheck_status() {
        return check_status;
    }

    public int getFans_auth() {
        return fans_auth;
    }

    public String getWarning() {
        return warning;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setApply_desc(String apply_desc) {
        this.apply_desc = apply_desc;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setFans_auth(int fans_auth) {
        this.fans_auth = fans_auth;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }
}
