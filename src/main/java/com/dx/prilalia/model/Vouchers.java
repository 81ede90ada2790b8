/*
 * A voucher's int type code and its expiry time as unparsed text, both read-only.
 */
package com.dx.prilalia.model;

/**
 * A voucher of the user.
 */
public class Vouchers {
    private int type;
    private String expiration_time;

    public int getType() {
        return type;
    }

    public String getExpiration_time() {
        return expiration_time;
    }
}
