/*
 * Holds a name with income_rate and max_price as strings, the same three fields RemindInfo
 * carries, each behind a plain getter and setter.
 */
package com.dx.prilalia.model;

public class RemindLevel {
    private String income_rate;
    private String max_price;
    private String name;

    public String getIncome_rate() {
        return income_rate;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getName() {
        return name;
    }

    public void setIncome_rate(String income_rate) {
        this.income_rate = income_rate;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setName(String name) {
        this.name = name;
    }
}
