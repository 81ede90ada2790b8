/*
 * Describes an automatic forbid tied to a call: the call id, a seconds count and a type as ints,
 * and the forbidden user's id as a String.
 */
package com.dx.prilalia.model;

public class CallAutoForbid {
    /**
     * call_id is an int while forbid_user_id is a String, so the two ids are not interchangeable
     * types.
     */
    private int call_id;
    private String forbid_user_id;
    private int seconds;
    private int type;

    public int getCall_id() {
        return this.call_id;
    }

    public String getForbid_user_id() {
        return this.forbid_user_id;
    }

    public int getSeconds() {
        return this.seconds;
    }

    public int getType() {
        return this.type;
    }

    public void setCall_id(int call_id) {
        this.call_id = call_id;
    }

    public void setForbid_user_id(String forbid_user_id) {
        this.forbid_user_id = forbid_user_id;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setType(int type) {
        this.type = type;
    }
}
