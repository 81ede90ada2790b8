/*
 * Groups the descriptive texts of an invite activity with its list of MyInviteCode coupons. Every
 * accessor reads or writes one field directly, so the strings and the list are null and
 * activity_status is zero until set.
 */
package com.dx.prilalia.model;

import java.util.List;

public class MyInviteInfo {
    private int activity_status;

    public int getActivity_status() {
        return activity_status;
    }

    public String getCoupon_channel() {
        return coupon_channel;
    }

    public String getCoupon_intro() {
        return coupon_intro;
    }

    /**
     * Returns null if setCoupon_list was never called, so callers iterating it must check first.
     */
    public List<MyInviteCode> getCoupon_list() {
        return coupon_list;
    }

    public String getExpire_intro() {
        return expire_intro;
    }

    public String getExpire_time_desc() {
        return expire_time_desc;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public void setCoupon_channel(String coupon_channel) {
        this.coupon_channel = coupon_channel;
    }

    public void setCoupon_intro(String coupon_intro) {
        this.coupon_intro = coupon_intro;
    }

    /**
     * The list reference is stored as given, not copied, so later changes made through the
     * caller's list or through getCoupon_list show up in this object.
     */
    public void setCoupon_list(List<MyInviteCode> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public void setExpire_intro(String expire_intro) {
        this.expire_intro = expire_intro;
    }

    public void setExpire_time_desc(String expire_time_desc) {
        this.expire_time_desc = expire_time_desc;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    private String coupon_channel;
    private String coupon_intro;
    private List<MyInviteCode> coupon_list;
    private String expire_intro;

    private String expire_time_desc;
    private String wechat_qrcode;

}
