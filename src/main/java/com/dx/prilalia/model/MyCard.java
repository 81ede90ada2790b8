/*
 * Read-only holder of one card's type, name, description, unit, expiry, deduction number and
 * count; every field has only a getter.
 */
package com.dx.prilalia.model;

/**
 * A card (free call card, voucher) the user holds.
 */
public class MyCard {
    private int type;
    private String name;
    private String description;
    private String unit;
    /**
     * The expiry is kept as text, not parsed into a date.
     */
    private String expiration_time;
    private int deduction_number;
    private int count;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUnit() {
        return unit;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public int getDeduction_number() {
        return deduction_number;
    }

    public int getCount() {
        return count;
    }
}
