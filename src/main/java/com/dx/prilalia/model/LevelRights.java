/*
 * Holds the definition of one level: name, level number, description, icon and img, a score range
 * given by min_score and max_score, two float rates and a price. It has no annotations, so each
 * JSON key must equal its field name.
 */
package com.dx.prilalia.model;

public class LevelRights {
    private String description;
    private String icon;
    /**
     * An int, unlike the String icon beside it.
     */
    private int img;
    /**
     * Both bounds are Strings, so comparing a score against this range needs numeric parsing
     * first, because comparing them as text orders "9" after "10".
     */
    private String min_score;
    private String max_score;
    private String name;
    /**
     * rate and income_rate are separate floats; nothing here derives one from the other.
     */
    private float rate;
    private float income_rate;
    private int level;
    /**
     * A String here, while LevelInfo holds price as an int.
     */
    private String price;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getImg() {
        return img;
    }

    public float getIncome_rate() {
        return income_rate;
    }

    public int getLevel() {
        return level;
    }

    public String getMax_score() {
        return max_score;
    }

    public String getMin_score() {
        return min_score;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public float getRate() {
        return rate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setIncome_rate(float income_rate) {
        this.income_rate = income_rate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public void setMin_score(String min_score) {
        this.min_score = min_score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
