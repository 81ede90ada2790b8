/*
 * Holds one user entry of a like list: identity and profile text, location and distance, and
 * several int flags for auth and call status. Most values a user sees, such as age, distance and
 * created_at, stay as Strings, so the code that displays them takes them as given. It has no
 * annotations, so each JSON key must match its field name.
 */
package com.dx.prilalia.model;

public class LikeUser {
    private String id;
    /**
     * An int code; its values are not defined in this class.
     */
    private int gender;
    /**
     * Age is a String, not a number, so sorting or comparing ages needs parsing first.
     */
    private String age;
    private String avatar;
    private String nickname;
    private String label;
    /**
     * tip and label are free text shown alongside the user; neither is checked here.
     */
    private String tip;
    private String created_at;
    private String city;
    /**
     * Distance is kept as text exactly as received, so any unit is part of the string.
     */
    private String distance;
    /**
     * These five ints are status flags. When a key is missing from the JSON, the int stays at its
     * default 0, the same value as an explicit 0.
     */
    private int nvshen_auth;
    private int real_name_auth;
    private int rong_status;
    private int video_status;
    private int voice_status;

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDistance() {
        return distance;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNvshen_auth() {
        return nvshen_auth;
    }

    public int getReal_name_auth() {
        return real_name_auth;
    }

    public int getRong_status() {
        return rong_status;
    }

    public String getTip() {
        return tip;
    }

    public int getVideo_status() {
        return video_status;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNvshen_auth(int nvshen_auth) {
        this.nvshen_auth = nvshen_auth;
    }

    public void setReal_name_auth(int real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }
}
