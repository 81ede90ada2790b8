/*
 * Holds a warning message with two ints, is_perpetual and during. Both default to 0 when unset,
 * and this class does not link one to the other.
 */
package com.dx.prilalia.model;

public class CallWarnMsg {
    private String message;
    private int is_perpetual;
    private int during;

    public String getMessage() {
        return message;
    }

    public int getIs_perpetual() {
        return is_perpetual;
    }

    public int getDuring() {
        return during;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIs_perpetual(int is_perpetual) {
        this.is_perpetual = is_perpetual;
    }

    public void setDuring(int during) {
        this.during = during;
    }
}
