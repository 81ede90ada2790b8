/*
 * Holds push payload data as an int target_page, a user_id and an int call_msg flag.
 */
package com.dx.prilalia.model;

public class MsgPushData {
    /**
     * An int here, unlike the String in MsgExtra, so JSON that sends the value as text would not
     * fit this type.
     */
    private int target_page;
    private String user_id;
    private int call_msg;

    public int getCall_msg() {
        return call_msg;
    }

    public int getTarget_page() {
        return target_page;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCall_msg(int call_msg) {
        this.call_msg = call_msg;
    }

    public void setTarget_page(int target_page) {
        this.target_page = target_page;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
