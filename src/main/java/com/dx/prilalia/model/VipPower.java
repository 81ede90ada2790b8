/*
 * One privilege entry made of three read-only texts: an icon reference, a title and its body
 * content.
 */
package com.dx.prilalia.model;

/**
 * One VIP privilege.
 */
public class VipPower {
    private String icon;
    private String title;
    private String content;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
