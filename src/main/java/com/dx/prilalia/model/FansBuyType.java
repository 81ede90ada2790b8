/*
 * Describes one product option nested in FanUserData.Follower: an id, a price string, a display
 * name, and a duration given as effective_time with a time_unit.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class FansBuyType {
    private int effective_time;
    private int follower_product_id;
    private String price;
    /**
     * Bound to the JSON key product_name, so getTime and setTime read and write the product name
     * text despite the field name time.
     */
    @SerializedName("product_name")
    private String time;
    private int time_unit;

    public int getEffective_time() {
        return effective_time;
    }

    public int getFollower_product_id() {
        return follower_product_id;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public int getTime_unit() {
        return time_unit;
    }

    public void setEffective_time(int effective_time) {
        this.effective_time = effective_time;
    }

    public void setFollower_product_id(int follower_product_id) {
        this.follower_product_id = follower_product_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTime_unit(int time_unit) {
        this.time_unit = time_unit;
    }
}
