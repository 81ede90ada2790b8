/*
 * Holds a filter made of a call type plus two age bounds and two price bounds, all ints, kept as
 * plain getters and setters.
 */
package com.dx.prilalia.model;

public class FirstPageFilter {
    private int call_type;
    /**
     * Each bound starts at -1 instead of zero, so a bound that was never set can be told apart
     * from a real 0; call_type keeps the default 0.
     */
    private int age_1 = -1;
    private int age_2 = -1;
    private int price_1 = -1;
    private int price_2 = -1;

    public int getAge_1() {
        return age_1;
    }

    public int getAge_2() {
        return age_2;
    }

    public int getCall_type() {
        return call_type;
    }

    public int getPrice_1() {
        return price_1;
    }

    public int getPrice_2() {
        return price_2;
    }

    public void setAge_1(int age_1) {
        this.age_1 = age_1;
    }

    public void setAge_2(int age_2) {
        this.age_2 = age_2;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public void setPrice_1(int price_1) {
        this.price_1 = price_1;
    }

    public void setPrice_2(int price_2) {
        this.price_2 = price_2;
    }
}
