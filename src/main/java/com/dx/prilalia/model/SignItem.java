/*
 * Describes one entry with a day name, description, thumb and id, plus the integers signed and
 * today, kept as sent rather than turned into booleans.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class SignItem {
    /**
     * Gson fills this from the JSON key name and writes it back under name, not day_name.
     */
    @SerializedName("name")private String day_name;
    private String description;
    private int id;
    private int signed;
    private String thumb;
    private int today;

    public String getDay_name() {
        return day_name;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns 0 when the value was never set, the same as an explicit 0 from the server.
     */
    public int getSigned() {
        return signed;
    }

    public String getThumb() {
        return thumb;
    }

    public int getToday() {
        return today;
    }

    public void setDay_name(String day_name) {
        this.day_name = day_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setToday(int today) {
        this.today = today;
    }
}
