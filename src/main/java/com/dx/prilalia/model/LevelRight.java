/*
 * Describes one level privilege with an icon URL, a description and a title. These are read from
 * the JSON keys icon_url, privilege_desc and privilege_title through @SerializedName.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class LevelRight {
    @SerializedName("icon_url")
    private String icon;
    @SerializedName("privilege_desc")
    private String des;
    @SerializedName("privilege_title")
    private String title;


    public String getDes() {
        return des;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
