package com.dx.prilalia.model;

/** One choosable option as the server sends it: the value to submit and the label to show. */
public class ValueLabel {
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
