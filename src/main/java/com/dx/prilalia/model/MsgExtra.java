/*
 * Pairs a target_page string with a user_id string.
 */
package com.dx.prilalia.model;

public class MsgExtra {
    /**
     * A String here, while MsgPushData holds target_page as an int.
     */
    private String target_page;
    private String user_id;

    public String getTarget_page() {
        return target_page;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setTarget_page(String target_page) {
        this.target_page = target_page;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
