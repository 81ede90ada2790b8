/*
 * Holds a settings record as ten fields: nine strings for descriptions, price, expiry, tip and an
 * id, and one integer check_status. Each field is bound to the JSON key of its own name and is
 * returned or replaced as is, so the class neither formats the price nor parses the expiry time.
 */
package com.dx.prilalia.model;

public class FansSetting {
    private String apply_desc;
    /**
     * check_status is the only numeric field; FollowUser also keeps it as an int, but Generic
     * keeps a field of the same name as a string, so values cannot be copied across without
     * conversion.
     */
    private int check_status;
    private String expiration_desc;
    /**
     * The expiry time is stored as a string next to its description text, so nothing here compares
     * it with the clock or checks its format.
     */
    private String expiration_time;
    private String pay_desc;
    private String price;
    private String price_unit_desc;
    /**
     * Stays null unless a value is supplied; nothing here links it to check_status.
     */
    private String reject_reason;
    private String tip;
    private String wechat_id;

    public String getApply_desc() {
        return apply_desc;
    }

    public int getCheck_status() {
        return check_status;
    }

    public String getExpiration_desc() {
        return expiration_desc;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_unit_desc() {
        return price_unit_desc;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public String getTip() {
        return tip;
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

    public void setExpiration_desc(String expiration_desc) {
        this.expiration_desc = expiration_desc;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public void setPay_desc(String pay_desc) {
        this.pay_desc = pay_desc;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_unit_desc(String price_unit_desc) {
        this.price_unit_desc = price_unit_desc;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }
}
