/*
 * Holds one entry of a list of past contacts: id, age, avatar, nickname, city, distance, the last
 * call time and an int rong_status. Many of these fields repeat LikeUser's names and types, but
 * the two classes share no code, so a change to one is not carried to the other.
 */
package com.dx.prilalia.model;

public class Meet {
    private String id;
    private String age;
    /**
     * The last call time is a String, so any date arithmetic or sorting by time needs parsing
     * first.
     */
    private String last_call_time;
    private String avatar;
    private String nickname;
    private String city;
    private String distance;
    /**
     * An int flag with the same name as in LikeUser; when the key is absent it stays 0.
     */
    private int rong_status;

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getLast_call_time() {
        return last_call_time;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRong_status() {
        return rong_status;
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_call_time(String last_call_time) {
        this.last_call_time = last_call_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }
}
