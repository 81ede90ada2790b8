/*
 * A read-only holder of four text values, a name, a number kept as text, its unit and a hint;
 * nothing in this class sets them.
 */
package com.dx.prilalia.model;

/**
 * One figure of the user's data page.
 */
public class MyData {
    private String name;
    private String number;
    private String unit;
    private String hint;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public String getHint() {
        return hint;
    }
}
