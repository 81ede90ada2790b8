/*
 * A visitor record read through getters; only the avatar can be replaced after creation, through
 * setAvatar.
 */
package com.dx.prilalia.model;

/**
 * A recent visitor of the user's profile.
 */
public class RecentUser {
    private String id;
    private String nickname;
    private String avatar;
    /**
     * A timestamp kept as unparsed text.
     */
    private String updated_at;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int visit_counts;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getVisit_counts() {
        return visit_counts;
    }
}
