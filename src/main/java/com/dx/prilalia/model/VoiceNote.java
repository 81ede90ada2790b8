/*
 * Carries one voice note entry together with the profile of the user who posted it and that user's
 * per-medium prices and status flags. Each field has a plain getter and setter that read or store
 * the value as given, with no checks, conversion or derived values. Integer fields read 0 and
 * string fields read null until set.
 */
package com.dx.prilalia.model;

public class VoiceNote {

    private String city;
    private String content;
    /**
     * Stored as an int with no unit fixed here, and setDuring accepts any value, negatives
     * included.
     */
    private int during;
    private String id;
    private int message_price;
    private int type;
    /**
     * Age is kept as a String while gender and the prices are ints, so callers must parse age
     * before comparing it or doing arithmetic with it.
     */
    private String user_age;
    private String user_avatar;
    private int user_gender;
    private String user_id;
    private String user_nickname;
    private int user_rong_status;
    /**
     * Video and voice each pair a price with a status field, while messages carry only a price.
     */
    private int video_price;
    private int video_status;
    private int voice_price;
    private int voice_status;


    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public int getDuring() {
        return during;
    }

    public String getId() {
        return id;
    }

    public int getMessage_price() {
        return message_price;
    }

    public int getType() {
        return type;
    }

    public String getUser_age() {
        return user_age;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getUser_rong_status() {
        return user_rong_status;
    }

    public int getVideo_price() {
        return video_price;
    }

    public int getVideo_status() {
        return video_status;
    }

    public int getVoice_price() {
        return voice_price;
    }

    public int getVoice_status() {
        return voice_status;
    }


    /**
     * Setters overwrite the field directly: passing null clears a string field, and no range is
     * enforced on the int values.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuring(int during) {
        this.during = during;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage_price(int message_price) {
        this.message_price = message_price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_rong_status(int user_rong_status) {
        this.user_rong_status = user_rong_status;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setVoice_price(int voice_price) {
        this.voice_price = voice_price;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }

}
