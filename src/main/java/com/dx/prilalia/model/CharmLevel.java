/*
 * Describes one level with an int level, a name, a description, a float income_rate and two price
 * strings. CharmRule holds a list of these.
 */
package com.dx.prilalia.model;

public class CharmLevel {
    private int level;
    private String name;
    private String description;
    /**
     * income_rate is a float, so a value like 0.1 is stored only approximately, and results built
     * from it can show rounding.
     */
    private float income_rate;
    private String price_desc;
    /**
     * max_price is text, so comparing it with other prices needs parsing first.
     */
    private String max_price;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getIncome_rate() {
        return income_rate;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIncome_rate(float income_rate) {
        this.income_rate = income_rate;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }
}
