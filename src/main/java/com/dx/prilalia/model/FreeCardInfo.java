/*
 * Pairs two counts with their expiry texts: card_count with card_expiration_time, and
 * voucher_count with voucher_expiration_time.
 */
package com.dx.prilalia.model;

public class FreeCardInfo {
    /**
     * Counts are ints and default to zero, while expiry values are strings and default to null, so
     * a zero count may come with a null time.
     */
    private int card_count;
    private String card_expiration_time;
    private int voucher_count;
    private String voucher_expiration_time;

    public int getCard_count() {
        return card_count;
    }

    public String getCard_expiration_time() {
        return card_expiration_time;
    }

    public int getVoucher_count() {
        return voucher_count;
    }

    public String getVoucher_expiration_time() {
        return voucher_expiration_time;
    }

    public void setCard_count(int card_count) {
        this.card_count = card_count;
    }

    public void setCard_expiration_time(String card_expiration_time) {
        this.card_expiration_time = card_expiration_time;
    }

    public void setVoucher_count(int voucher_count) {
        this.voucher_count = voucher_count;
    }

    public void setVoucher_expiration_time(String voucher_expiration_time) {
        this.voucher_expiration_time = voucher_expiration_time;
    }
}
