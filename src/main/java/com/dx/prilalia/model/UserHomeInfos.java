/*
 * Holds eight personal profile attributes of a user as strings: height, weight, income, property,
 * car, hometown, education and career. UserHome keeps one of these in its infos field, next to its
 * own top-level fields of the same names.
 */
package com.dx.prilalia.model;

public class UserHomeInfos {

    /**
     * All eight fields are strings, so the server's units and formatting are kept as they are and
     * nothing parses or validates them.
     */
    private String height;//身高
    private String weight;//体重
    private String annual_income;//年收入
    private String property;//有无房产。
    /**
     * car, hometown, education and career have no inline notes, but they follow the same
     * store-and-return rule as the fields above.
     */
    private String car;
    private String hometown;
    private String education;
    private String career;

    public String getAnnual_income() {
        return annual_income;
    }

    public String getCar() {
        return car;
    }

    public String getCareer() {
        return career;
    }

    public String getEducation() {
        return education;
    }

    public String getHeight() {
        return height;
    }

    public String getHometown() {
        return hometown;
    }

    public String getProperty() {
        return property;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Setters accept null and overwrite the field without checks, like every other setter in this
     * class.
     */
    public void setAnnual_income(String annual_income) {
        this.annual_income = annual_income;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
