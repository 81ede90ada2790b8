/*
 * Holds one user's profile entry as a plain mutable bean: text fields such as age, career and
 * distance description, integer flags and levels, and price strings for voice and video. With
 * Gson, each field is read from or written to the JSON key of its own name, apart from is_free,
 * whose key is can_free. Every getter returns its field unchanged and every setter overwrites it,
 * with no checks, defaults or derived values, so unset strings stay null and unset numbers stay
 * zero.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class FUser {
    private String age;
    private int auth_real_name;
    private String avatar;
    private int can_heartbeat;
    private String career;
    private String description;
    private String distance_desc;
    private String gender;
    private int group;
    /**
     * The id is a string, unlike the integer userId in FanUserData, so comparisons need equals
     * rather than ==.
     */
    private String id;
    /**
     * Gson binds this field to the JSON key can_free, not is_free, for both reading and writing;
     * renaming the Java field keeps that key, while changing the annotation changes it.
     */
    @SerializedName("can_free")
    private int is_free;
    private String nickname;
    private int recommended;
    private int rong_status;
    /**
     * The only boolean field, bound like the others to a key of its own name, sel, and false until
     * set.
     */
    private boolean sel;
    /**
     * Prices are kept as strings, here and in voice_price, so this class does no number parsing or
     * rounding; callers that compute with them must parse them.
     */
    private String video_price;
    private int video_status;
    private int vip_level;
    private String voice_price;
    private int voice_status;

    public String getAge() {
        return age;
    }

    public int getAuth_real_name() {
        return auth_real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCan_heartbeat() {
        return can_heartbeat;
    }

    public String getCareer() {
        return career;
    }

    public String getDescription() {
        return description;
    }

    public String getDistance_desc() {
        return distance_desc;
    }

    public String getGender() {
        return gender;
    }

    public int getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRecommended() {
        return recommended;
    }

    public int getRong_status() {
        return rong_status;
    }

    public String getVideo_price() {
        return video_price;
    }

    public int getVideo_status() {
        return video_status;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public boolean isSel() {
        return sel;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAuth_real_name(int auth_real_name) {
        this.auth_real_name = auth_real_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCan_heartbeat(int can_heartbeat) {
        this.can_heartbeat = can_heartbeat;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance_desc(String distance_desc) {
        this.distance_desc = distance_desc;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public void setVoice_price(String voice_price) {
        this.voice_price = voice_price;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }
}
