/*
 * Represents one account record as a Gson-mapped bean with plain getters and setters. Two fields
 * read differently named JSON keys: coins comes from golds_desc and title from subject, while
 * every other field uses its own name.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class AccountRecord {
    private String coin_desc;
    /**
     * Filled from the key golds_desc. It is a String and is separate from the float golds field
     * below.
     */
    @SerializedName("golds_desc")
    private String coins;
    private String coins_status;
    /**
     * Defaults to 0.0 when the key is absent. A float keeps about seven significant digits, so
     * larger values lose precision.
     */
    private float golds;
    private String id;
    private String share_status;
    private String status_desc;
    private String time;
    /**
     * Filled from the JSON key subject, while getTitle and setTitle follow the field name.
     */
    @SerializedName("subject")
    private String title;
    private String withdraw_status;

    public String getCoin_desc() {
        return this.coin_desc;
    }

    public String getCoins() {
        return this.coins;
    }

    public String getCoins_status() {
        return this.coins_status;
    }

    public float getGolds() {
        return this.golds;
    }

    public String getId() {
        return this.id;
    }

    public String getShare_status() {
        return this.share_status;
    }

    public String getStatus_desc() {
        return this.status_desc;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWithdraw_status() {
        return this.withdraw_status;
    }

    public void setCoin_desc(String coin_desc) {
        this.coin_desc = coin_desc;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setCoins_status(String coins_status) {
        this.coins_status = coins_status;
    }

    public void setGolds(float golds) {
        this.golds = golds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShare_status(String share_status) {
        this.share_status = share_status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWithdraw_status(String withdraw_status) {
        this.withdraw_status = withdraw_status;
    }
}
