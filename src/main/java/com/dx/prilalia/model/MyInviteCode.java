/*
 * Describes one coupon entry as plain fields with getters and setters, and MyInviteInfo keeps a
 * list of these. The setters store values unchanged, so expire_time stays the text it was given
 * and is never parsed as a time.
 */
package com.dx.prilalia.model;

public class MyInviteCode {
    private String copy_text;
    private String coupon_code;
    /**
     * Reads 0 until set, since it is a primitive int.
     */
    private int coupon_status;
    private String expire_time;
    private int id;

    public String getCopy_text() {
        return copy_text;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public int getCoupon_status() {
        return coupon_status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public int getId() {
        return id;
    }

    public void setCopy_text(String copy_text) {
        this.copy_text = copy_text;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupon_status(int coupon_status) {
        this.coupon_status = coupon_status;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setId(int id) {
        this.id = id;
    }

}
