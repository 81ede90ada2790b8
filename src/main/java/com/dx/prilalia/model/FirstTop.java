/*
 * Holds a number as an int and a suc string, bound to keys of the same names with no checks.
 */
package com.dx.prilalia.model;

public class FirstTop {
    private int number;
    private String suc;

    public int getNumber() {
        return number;
    }

    public String getSuc() {
        return suc;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSuc(String suc) {
        this.suc = suc;
    }
}
