/*
 * Groups a user's avatar, nickname and description with a nested LevelInfo and a list of
 * LevelRights rules. UserLevelFragment keeps one of these in its level_info field.
 */
package com.dx.prilalia.model;

import java.util.List;

public class AttitudeInfo {
    private String avatar;
    private String description;
    private LevelInfo level_info;
    private String nickname;
    /**
     * A typed list of LevelRights, unlike the raw rules list in UserLevelFragment, and null until
     * set.
     */
    private List<LevelRights> rule;

    public String getAvatar() {
        return this.avatar;
    }

    public String getDescription() {
        return this.description;
    }

    public LevelInfo getLevel_info() {
        return this.level_info;
    }

    public String getNickname() {
        return this.nickname;
    }

    public List<LevelRights> getRule() {
        return this.rule;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLevel_info(LevelInfo level_info) {
        this.level_info = level_info;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRule(List<LevelRights> rule) {
        this.rule = rule;
    }
}
