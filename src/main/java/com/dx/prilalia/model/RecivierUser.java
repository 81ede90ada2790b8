package com.dx.prilalia.model;

/**
 * The receiving user of a friend/exchange message.
 */
public class RecivierUser {
    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
