/*
 * Read-only holder of one record's type, time and money, all kept as strings with getters only.
 */
package com.dx.prilalia.model;

/**
 * One invite reward record.
 */
public class InviteDetail {
    private String type;
    private String time;
    private String money;

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }
}
