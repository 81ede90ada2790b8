package com.dx.prilalia.model;

/**
 * One intimacy level: from which value and what it grants.
 */
public class IntimacyLevel {
    private int min_value;
    private String award;

    public int getMin_value() {
        return min_value;
    }

    public String getAward() {
        return award;
    }
}
