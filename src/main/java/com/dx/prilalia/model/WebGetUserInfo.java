/*
 * A write-only holder: setters fill seven text fields, and the class has no getters. Its values
 * can therefore leave the object only through reflection-based serialization, such as a JSON
 * library reading the fields.
 */
package com.dx.prilalia.model;

/**
 * The user's details a web page gets from getUserInfo, as JSON.
 */
public class WebGetUserInfo {
    private String id;
    private String nickname;
    private String avatar;
    private String gender;
    private String device_type;
    private String app_version;
    /**
     * The token is serialized together with the other fields, so anything that writes this object
     * out passes it on as well.
     */
    private String token;

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
