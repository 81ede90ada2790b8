/*
 * Holds one withdrawal's type, time, money, status text and numeric status, readable only through
 * getters.
 */
package com.dx.prilalia.model;

/**
 * One withdrawal of invite rewards; status 1-3 give its colour.
 */
public class InviteWithDraw {
    private String type;
    private String time;
    private String money;
    private String withdraw_status_desc;
    /**
     * The text in withdraw_status_desc is stored separately and is not derived from this number.
     */
    private int status;

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getWithdraw_status_desc() {
        return withdraw_status_desc;
    }

    public int getStatus() {
        return status;
    }
}
