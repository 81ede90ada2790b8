package com.dx.prilalia.model;

/**
 * The template of a prop (daoju): what it is and how it looks.
 */
public class DaojuTemplate {
    private int type;
    private String name;
    private String avatar;
    private String description;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }
}
