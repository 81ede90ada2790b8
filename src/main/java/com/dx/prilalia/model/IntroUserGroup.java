/*
 * Describes one user group by id, title, subtitle and icon URL, all stored as Strings with plain
 * accessors and no checks.
 */
package com.dx.prilalia.model;

public class IntroUserGroup {

    /**
     * The group id is text, so code comparing ids must use equals rather than ==.
     */
    private String user_group_id;
    private String user_group_title;
    private String user_group_subtitle;
    private String icon_url;

    public String getIcon_url() {
        return icon_url;
    }

    public String getUser_group_id() {
        return user_group_id;
    }

    public String getUser_group_subtitle() {
        return user_group_subtitle;
    }

    public String getUser_group_title() {
        return user_group_title;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setUser_group_id(String user_group_id) {
        this.user_group_id = user_group_id;
    }

    public void setUser_group_subtitle(String user_group_subtitle) {
        this.user_group_subtitle = user_group_subtitle;
    }

    public void setUser_group_title(String user_group_title) {
        this.user_group_title = user_group_title;
    }
}
