/*
 * Read-only holder of one gift's id, name, count, price, vip_exclusive value, time, description,
 * amount and image link; every field has only a getter.
 */
package com.dx.prilalia.model;

/**
 * A gift the user can send or has received.
 */
public class Gift {
    private String goods_id;
    private String name;
    private int goods_count;
    private int price;
    /**
     * This is an int rather than a boolean, so callers compare it against a number.
     */
    private int vip_exclusive;
    /**
     * The time is kept as text, not parsed into a date.
     */
    private String time;
    private String desc;
    private int amount;
    private String img_url;

    public String getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public int getPrice() {
        return price;
    }

    public int getVip_exclusive() {
        return vip_exclusive;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public int getAmount() {
        return amount;
    }

    public String getImg_url() {
        return img_url;
    }
}
