/*
 * Holds one ranking row's avatar, nickname, score and position, all read through getters.
 */
package com.dx.prilalia.model;

/**
 * One row of a charm ranking.
 */
public class CharmScore {
    private String avatar;
    private int index;
    private int score;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public int getIndex() {
        return index;
    }

    /**
     * This is the only setter, so the position can be assigned after the object is built; nothing
     * here checks its range.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getScore() {
        return score;
    }

    public String getNickname() {
        return nickname;
    }
}
