/*
 * Holds a user's profile text: avatar, nickname, grade, brief, real-name flag, signature and tags,
 * all as strings or a list of strings, with plain getters and setters.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendInfo {
    private String avatar;
    private String brief;
    private String grade;
    private String nickname;
    /**
     * real_name_auth is a string here, while FUser keeps auth_real_name as an int.
     */
    private String real_name_auth;
    @SerializedName("introduction")
    private String signature;
    /**
     * tags stays null when the key is absent, and the getter returns the stored list itself, not a
     * copy.
     */
    private List<String> tags;
    private String user_id;


    public String getAvatar() {
        return avatar;
    }

    public String getBrief() {
        return brief;
    }

    public String getGrade() {
        return grade;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReal_name_auth() {
        return real_name_auth;
    }

    public String getSignature() {
        return signature;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_name_auth(String real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
