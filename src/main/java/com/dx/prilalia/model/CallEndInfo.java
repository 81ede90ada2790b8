/*
 * Holds the summary of a finished call as plain fields with getters and setters, and has no logic
 * of its own. Gson's @SerializedName binds two fields to JSON keys that differ from their Java
 * names, so code reads "coins" while the payload says "golds". Every other field binds by its
 * exact name. The int counts and amounts stay 0 when a key is absent, and the Strings stay null.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class CallEndInfo {
    private String name;
    private String icon;
    private int duration;
    private int received_cards;
    private int expend_cards;
    private int expend_vouchers;
    /**
     * Gson reads and writes this field under the key expend_golds. Renaming the field leaves the
     * wire key unchanged, but removing the annotation would switch the key to expend_coins.
     */
    @SerializedName("expend_golds")
    private int expend_coins;
    private int received_vouchers;
    private int received_golds;
    /**
     * Bound to call_income_golds and kept as a String, unlike the int gift_income_coins beside it.
     * Callers must parse it before any arithmetic and must handle null when the key is missing.
     */
    @SerializedName("call_income_golds")
    private String call_income_coins;
    private int gift_income_coins;
    private String label;
    private String description;
    private int price;
    private int like_count;
    /**
     * Flags such as is_forced are ints, not booleans, so callers decide what counts as set; an
     * absent key gives 0.
     */
    private int is_forced;
    private int intimacy_value;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getDuration() {
        return duration;
    }

    public int getReceived_cards() {
        return received_cards;
    }

    public int getExpend_cards() {
        return expend_cards;
    }

    public int getExpend_vouchers() {
        return expend_vouchers;
    }

    public int getExpend_coins() {
        return expend_coins;
    }

    public int getReceived_vouchers() {
        return received_vouchers;
    }

    public int getReceived_golds() {
        return received_golds;
    }

    public String getCall_income_coins() {
        return call_income_coins;
    }

    public int getGift_income_coins() {
        return gift_income_coins;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getIs_forced() {
        return is_forced;
    }

    public int getIntimacy_value() {
        return intimacy_value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setReceived_cards(int received_cards) {
        this.received_cards = received_cards;
    }

    public void setExpend_cards(int expend_cards) {
        this.expend_cards = expend_cards;
    }

    public void setExpend_vouchers(int expend_vouchers) {
        this.expend_vouchers = expend_vouchers;
    }

    public void setExpend_coins(int expend_coins) {
        this.expend_coins = expend_coins;
    }

    public void setReceived_vouchers(int received_vouchers) {
        this.received_vouchers = received_vouchers;
    }

    public void setReceived_golds(int received_golds) {
        this.received_golds = received_golds;
    }

    public void setCall_income_coins(String call_income_coins) {
        this.call_income_coins = call_income_coins;
    }

    public void setGift_income_coins(int gift_income_coins) {
        this.gift_income_coins = gift_income_coins;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setIs_forced(int is_forced) {
        this.is_forced = is_forced;
    }

    public void setIntimacy_value(int intimacy_value) {
        this.intimacy_value = intimacy_value;
    }
}
