/*
 * Holds one user's profile as plain string fields plus a list of tags, filled in part by Gson. Two
 * accessor pairs share one field, and one field is bound to a JSON key that differs from its name.
 * Otherwise every method just reads or stores a field.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XUser {

    private String avatar;
    private String birth_date;
    private String brief;
    /**
     * Backs both getDisplay_item/setDisplay_item and getDisplay_items/setDisplay_items. Whichever
     * setter runs last decides what both getters return: setDisplay_item("a") followed by
     * setDisplay_items("b") makes both return "b".
     */
    private String display_item;
    private String distance;
    private String friend_status;
    private String gender;
    private String grade;
    private String height;
    /**
     * id and user_id are separate fields with separate setters; nothing keeps them in step.
     */
    private String id;
    /**
     * Coordinates, height, gender and distance are Strings. Callers must parse them before any
     * arithmetic or comparison, and a null or non-numeric value fails at that point rather than
     * here.
     */
    private String latitude;
    private String longitude;
    private String nickname;
    private String qualification;
    private String real_name_auth;
    private String rong_user_status;
    @SerializedName("introduction")
    private String signature;
    /**
     * Kept by reference: getTags returns the same list that was given to setTags. It is null until
     * set, so callers must null-check it before iterating.
     */
    private List<String> tags;
    private String user_id;

    public String getAvatar() {
        return this.avatar;
    }

    public String getBirth_date() {
        return this.birth_date;
    }

    public String getBrief() {
        return this.brief;
    }

    public String getDisplay_item() {
        return this.display_item;
    }

    /**
     * Alias of getDisplay_item that reads the same field.
     */
    public String getDisplay_items() {
        return this.display_item;
    }

    public String getDistance() {
        return this.distance;
    }

    public String getFriend_status() {
        return this.friend_status;
    }

    public String getGender() {
        return this.gender;
    }

    public String getGrade() {
        return this.grade;
    }

    public String getHeight() {
        return this.height;
    }

    public String getId() {
        return this.id;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getQualification() {
        return this.qualification;
    }

    public String getReal_name_auth() {
        return this.real_name_auth;
    }

    public String getRong_user_status() {
        return this.rong_user_status;
    }

    /**
     * Returns the value Gson read from the "introduction" key; a JSON key named "signature" would
     * not populate this field.
     */
    public String getSignature() {
        return this.signature;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setDisplay_item(String display_item) {
        this.display_item = display_item;
    }

    public void setDisplay_items(String display_items) {
        this.display_item = display_items;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setReal_name_auth(String real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public void setRong_user_status(String rong_user_status) {
        this.rong_user_status = rong_user_status;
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
