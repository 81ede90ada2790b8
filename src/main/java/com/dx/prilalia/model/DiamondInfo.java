/*
 * Holds the diamond-related values of one JSON response: an int status, descriptive texts, an
 * expiry and a price kept as text, and a list of privilege entries. Only stores and returns them;
 * no field is derived from another.
 */
package com.dx.prilalia.model;

import java.util.List;

public class DiamondInfo {
    private int auth_diamond;
    private String auth_diamond_desc;
    private String diamond_expiration_at;
    /**
     * Gson builds each element as a LevelRight, so the keys of each JSON object must match
     * LevelRight's fields to be filled.
     */
    private List<LevelRight> diamond_privileges;
    private String expiration_desc;
    /**
     * Kept as text, so any arithmetic on the price must parse it first.
     */
    private String price;

    public int getAuth_diamond() {
        return auth_diamond;
    }

    public String getAuth_diamond_desc() {
        return auth_diamond_desc;
    }

    public String getDiamond_expiration_at() {
        return diamond_expiration_at;
    }

    public List<LevelRight> getDiamond_privileges() {
        return diamond_privileges;
    }

    public String getExpiration_desc() {
        return expiration_desc;
    }

    public String getPrice() {
        return price;
    }

    public void setAuth_diamond(int auth_diamond) {
        this.auth_diamond = auth_diamond;
    }

    public void setAuth_diamond_desc(String auth_diamond_desc) {
        this.auth_diamond_desc = auth_diamond_desc;
    }

    public void setDiamond_expiration_at(String diamond_expiration_at) {
        this.diamond_expiration_at = diamond_expiration_at;
    }

    public void setDiamond_privileges(List<LevelRight> diamond_privileges) {
        this.diamond_privileges = diamond_privileges;
    }

    public void setExpiration_desc(String expiration_desc) {
        this.expiration_desc = expiration_desc;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
