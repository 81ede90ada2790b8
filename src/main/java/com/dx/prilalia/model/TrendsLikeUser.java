/*
 * Holds one user entry from a likes list: id, nickname, avatar, a time string and gender, all as
 * strings. Gson fills the fields, and two of them take their values from JSON keys whose names
 * differ from the field names.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class TrendsLikeUser {

    /**
     * Read from the JSON key "id", but the getter and setter keep the user_id name, so Java
     * callers never see "id".
     */
    @SerializedName("id")
    private String user_id;
    private String nickname;
    private String avatar;
    /**
     * Read from "created_at" and kept as the raw server string, with no date parsing.
     */
    @SerializedName("created_at")
    private String time_desc;
    private String gender;


    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime_desc() {
        return time_desc;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
