/*
 * Holds the current user's charm summary: avatar, nickname, and their own rank, score and level,
 * plus a CharmLevel template. Rank, score and level are Strings, so numeric use needs parsing
 * first.
 */
package com.dx.prilalia.model;

public class MyCharmInfo {
    private String avatar;
    private String nickname;
    private String mine_rank;
    private String mine_score;
    private String mine_level;
    /**
     * A nested object, null when the JSON omits it.
     */
    private CharmLevel template;

    public String getAvatar() {
        return avatar;
    }

    public String getMine_level() {
        return mine_level;
    }

    public String getMine_rank() {
        return mine_rank;
    }

    public String getMine_score() {
        return mine_score;
    }

    public String getNickname() {
        return nickname;
    }

    public CharmLevel getTemplate() {
        return template;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMine_level(String mine_level) {
        this.mine_level = mine_level;
    }

    public void setMine_rank(String mine_rank) {
        this.mine_rank = mine_rank;
    }

    public void setMine_score(String mine_score) {
        this.mine_score = mine_score;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTemplate(CharmLevel template) {
        this.template = template;
    }
}
