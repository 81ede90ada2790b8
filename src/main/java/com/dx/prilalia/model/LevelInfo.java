/*
 * Holds one level's data: a name, numeric level, income_rate, like_count, limit_level with
 * max_limit_level, a score and a price. Values come straight from the fields, with no checks or
 * conversion.
 */
package com.dx.prilalia.model;

public class LevelInfo {
    /**
     * A float, so a fractional rate is kept as sent.
     */
    private float income_rate;
    private int like_count;
    private String name;
    private int limit_level;
    private int max_limit_level;
    private int level;
    /**
     * Score is a String while the other counts are ints, so any arithmetic on it needs parsing
     * first.
     */
    private String score;
    /**
     * Kept as an int here; LevelRights keeps its price as a String.
     */
    private int price;

    public float getIncome_rate() {
        return income_rate;
    }

    public int getLevel() {
        return level;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getLimit_level() {
        return limit_level;
    }

    public int getMax_limit_level() {
        return max_limit_level;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }

    public void setIncome_rate(float income_rate) {
        this.income_rate = income_rate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLimit_level(int limit_level) {
        this.limit_level = limit_level;
    }

    public void setMax_limit_level(int max_limit_level) {
        this.max_limit_level = max_limit_level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
