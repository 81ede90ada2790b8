package com.dx.prilalia.model;

/**
 * Customer-service account the app opens a private chat with.
 */
public class CSUser {
    private String id;
    private String nickname;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
