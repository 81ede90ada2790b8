/*
 * Holds one row of an invitation ranking: position, user id, avatar, nickname, number of people
 * invited and a reward, all exposed through plain getters and setters.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class InviteRankUser {
    private int index;
    private String id;
    private String avatar;
    private String nickname;
    /**
     * The JSON key "people" is read into invite_num. The other fields carry no annotation and use
     * their own names as keys.
     */
    @SerializedName("people")
    private int invite_num;
    private int reward;


    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReward() {
        return reward;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
