/*
 * Holds an int index, an int qinmi_value and a right string, each behind a direct getter and
 * setter, with the ints starting at zero and right at null.
 */
package com.dx.prilalia.model;

public class Qinmi {
    public int getIndex() {
        return index;
    }

    public int getQinmi_value() {
        return qinmi_value;
    }

    public String getRight() {
        return right;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setQinmi_value(int qinmi_value) {
        this.qinmi_value = qinmi_value;
    }

    public void setRight(String right) {
        this.right = right;
    }

    private int index;
    private int qinmi_value;
    private String right;
}
