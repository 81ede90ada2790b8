/*
 * Holds the signed-in account as Gson reads it: the user id, a bearer token, a second token, login
 * counters and account status. Two getters, getUid and getUser_id, both read the same id field.
 * The numeric status values are plain ints, and this class gives them no meaning or range.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * Filled from the JSON key "id". Both getUid() and getUser_id() return this field, so setting
     * it through setUser_id changes what each of them returns.
     */
    @SerializedName("id")
    private  String user_id;
    private  String nickname;
    private  int type;
    private  String mobile;
    private  String avatar;
    /**
     * Filled from the JSON key "bearer_token" and returned by getToken(); setToken overwrites it
     * in place.
     */
    @SerializedName("bearer_token")
    private String token;
    private String rand_password;
    private String rong_token;
    private int gender;
    /**
     * User has an implicit no-arg constructor, so Gson runs this initializer. A response without
     * pwd_err_left therefore leaves 999 here, not 0.
     */
    private int pwd_err_left = 999;
    /**
     * Also set by the field initializer, so it is 0 whenever the key is missing, the same as an
     * int's default value.
     */
    private int forbidden_left = 0;
    private int complete;

    /**
     * Plain int status. It is read and written only through its getter and setter, with no range
     * check.
     */
    private int unsubscribe_status;
    private String unsubscribe_time;
    /**
     * Has no getter or setter in this class, so only Gson reflection can fill it.
     */
    private int real_name_auth;

    public String getAccess_token() {
        return "";
    }

    public int getExpires_in() {
        return 1000;
    }

    public String getRefresh_token() {
        return "";
    }

    public long getExpires_refresh_time() {
        return 1000;
    }

    public long getExpires_time() {
        return 1000;
    }

    public String getAvatar() {
        return avatar;
    }



    public int getComplete() {
        return complete;
    }

    public int getForbidden_left() {
        return forbidden_left;
    }

    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPwd_err_left() {
        return pwd_err_left;
    }

    public String getRand_password() {
        return rand_password;
    }

    public String getRong_token() {
        return rong_token;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    /**
     * Second accessor for user_id. It returns exactly what getUser_id() returns.
     */
    public String getUid() {
        return user_id;
    }

    public int getUnsubscribe_status() {
        return unsubscribe_status;
    }

    public String getUnsubscribe_time() {
        return unsubscribe_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setForbidden_left(int forbidden_left) {
        this.forbidden_left = forbidden_left;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * No range check, so negative values and values above the default of 999 are stored as given.
     */
    public void setPwd_err_left(int pwd_err_left) {
        this.pwd_err_left = pwd_err_left;
    }

    public void setRand_password(String rand_password) {
        this.rand_password = rand_password;
    }

    public void setRong_token(String rong_token) {
        this.rong_token = rong_token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnsubscribe_status(int unsubscribe_status) {
        this.unsubscribe_status = unsubscribe_status;
    }

    public void setUnsubscribe_time(String unsubscribe_time) {
        this.unsubscribe_time = unsubscribe_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
