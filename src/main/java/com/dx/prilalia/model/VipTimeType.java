/*
 * Holds one purchasable VIP duration option as parsed by Gson, and formats two of its values for
 * display. Two fields take their values from JSON keys other than their own names, and
 * getOld_price and getTime build a new string on each call instead of storing it.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class VipTimeType {

    private String discount;
    private String effective_time;
    private String id;
    @SerializedName("tip")
    private String month_price;
    @SerializedName("price_desc")
    private String price;
    private int show_discount;
    private String tag_price;

    public String getDiscount() {
        return discount;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public String getId() {
        return id;
    }

    public String getMonth_price() {
        return month_price;
    }

    /**
     * Prepends the ¥ sign to tag_price on every call; a null tag_price yields "¥null".
     */
    public String getOld_price() { return "¥" + tag_price; }

    public String getPrice() {
        return price;
    }

    public int getShow_discount() {
        return show_discount;
    }

    public String getTag_price() {
        return tag_price;
    }

    /**
     * Appends a fixed suffix to effective_time, so "3" becomes "3" followed by that suffix; a null
     * value gives "null" plus the suffix.
     */
    public String getTime() {
        return new StringBuilder().append(this.effective_time).append("个月")
                .toString();
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth_price(String month_price) {
        this.month_price = month_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShow_discount(int show_discount) {
        this.show_discount = show_discount;
    }

    public void setTag_price(String tag_price) {
        this.tag_price = tag_price;
    }
}
