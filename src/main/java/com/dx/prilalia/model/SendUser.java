/*
 * Holds one user's public profile fields as received. All of them are strings, including grade and
 * real_name_auth, so checks on them compare text rather than numbers; fields never set stay null
 * and accessors pass values through unchanged.
 */
package com.dx.prilalia.model;

public class SendUser {
    /**
     * The id is a string, so two ids must be compared with equals, not ==.
     */
    private String user_id;
    private String avatar;
    private String brief;
    private String grade;
    private String nickname;
    private String real_name_auth;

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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
