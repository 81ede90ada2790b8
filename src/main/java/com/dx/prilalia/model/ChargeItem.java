/*
 * Describes one purchasable item: a product id, a coin amount, a price, a present amount and an
 * optional ChargePack, each with plain getters and setters. The int amounts have String desc
 * companions, and nothing here checks that a desc matches its number.
 */
package com.dx.prilalia.model;

public class ChargeItem {
    private String product_id;
    private int gold_coin_amount;
    private int product_price;
    private String product_price_desc;
    /**
     * is_first and is_present are int flags that default to 0 when absent, so callers choose their
     * own test for "set".
     */
    private int is_first;
    private int present_amount;
    private String present_amount_desc;
    private int is_present;
    /**
     * property_bag is a nested ChargePack that is null until set, so check it before
     * dereferencing.
     */
    private ChargePack property_bag;

    public String getProduct_id() {
        return product_id;
    }

    public int getGold_coin_amount() {
        return gold_coin_amount;
    }

    public int getProduct_price() {
        return product_price;
    }

    public String getProduct_price_desc() {
        return product_price_desc;
    }

    public int getIs_first() {
        return is_first;
    }

    public int getPresent_amount() {
        return present_amount;
    }

    public String getPresent_amount_desc() {
        return present_amount_desc;
    }

    public int getIs_present() {
        return is_present;
    }

    public ChargePack getProperty_bag() {
        return property_bag;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setGold_coin_amount(int gold_coin_amount) {
        this.gold_coin_amount = gold_coin_amount;
    }

    public void setProduct_price(int product_price) {
        this.product_price = product_price;
    }

    public void setProduct_price_desc(String product_price_desc) {
        this.product_price_desc = product_price_desc;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public void setPresent_amount(int present_amount) {
        this.present_amount = present_amount;
    }

    public void setPresent_amount_desc(String present_amount_desc) {
        this.present_amount_desc = present_amount_desc;
    }

    public void setIs_present(int is_present) {
        this.is_present = is_present;
    }

    public void setProperty_bag(ChargePack property_bag) {
        this.property_bag = property_bag;
    }
}
