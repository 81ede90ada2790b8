/*
 * Wraps a single voucher_id integer read from JSON, which stays 0 when the key is absent.
 */
package com.dx.prilalia.model;

public class EvaluateCall {
    private int voucher_id;

    public int getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(int voucher_id) {
        this.voucher_id = voucher_id;
    }
}
