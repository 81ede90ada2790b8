/*
 * Flat holder for the detail of a Remind: eleven fields, each read and written by one plain
 * accessor with no validation.
 */
package com.dx.prilalia.model;

public class RemindInfo {
    private int block_type;
    private String id;
    private String image_url;
    /**
     * income_rate, max_price and name have the same names and types as the three fields of
     * RemindLevel. income_rate, max_price and rate are all strings, so any arithmetic on them
     * needs parsing first and must cope with null when never set.
     */
    private String income_rate;
    private String max_price;
    private String name;
    private String rate;
    /**
     * target_id, target_page and target_url are independent fields. Nothing here checks that they
     * agree or that target_page lies in any range, and the int reads 0 when unset.
     */
    private String target_id;
    private int target_page;
    private String target_url;
    private String thumb;

    public int getBlock_type() {
        return block_type;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIncome_rate() {
        return income_rate;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getTarget_id() {
        return target_id;
    }

    public int getTarget_page() {
        return target_page;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setBlock_type(int block_type) {
        this.block_type = block_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIncome_rate(String income_rate) {
        this.income_rate = income_rate;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_page(int target_page) {
        this.target_page = target_page;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
