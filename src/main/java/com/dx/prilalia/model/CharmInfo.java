/*
 * Combines an avatar, a nickname and a description with a nested LevelInfo object. getLevel_info
 * returns that object itself, so it is null until set, and a caller's changes to it show through
 * this instance.
 */
package com.dx.prilalia.model;

public class CharmInfo {
    private String avatar;
    private String nickname;
    private LevelInfo level_info;
    private String description;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public LevelInfo getLevel_info() {
        return level_info;
    }

    public String getDescription() {
        return description;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLevel_info(LevelInfo level_info) {
        this.level_info = level_info;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
