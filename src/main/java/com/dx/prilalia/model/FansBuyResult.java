/*
 * Carries three values as a bean: an active period and an expiration description as text, and a
 * top_reply_count integer, each bound to the JSON key of its own name with no conversion.
 */
package com.dx.prilalia.model;

public class FansBuyResult {
    private String active_period;
    private String expiration_desc;
    private int top_reply_count;

    public String getActive_period() {
        return active_period;
    }

    public String getExpiration_desc() {
        return expiration_desc;
    }

    public int getTop_reply_count() {
        return top_reply_count;
    }

    public void setActive_period(String active_period) {
        this.active_period = active_period;
    }

    public void setExpiration_desc(String expiration_desc) {
        this.expiration_desc = expiration_desc;
    }

    public void setTop_reply_count(int top_reply_count) {
        this.top_reply_count = top_reply_count;
    }
}
