/*
 * Wraps one integer code; an int cannot keep leading zeros.
 */
package com.dx.prilalia.model;

public class SmsCode {
    private int sms_code;

    public int getSms_code() {
        return sms_code;
    }

    public void setSms_code(int sms_code) {
        this.sms_code = sms_code;
    }
}
