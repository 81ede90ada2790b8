/*
 * Pairs a display value with a selected flag, which starts false and changes only through setSel.
 */
package com.dx.prilalia.model;

public class CallEndTag {
    private String value;
    private boolean sel;

    public String getValue() {
        return value;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
