/*
 * Holds one user entry with avatar, id, nickname, a long distance and a long value, an int level
 * with its level name, a label and three int statuses. Gson fills it, and two of the fields carry
 * annotations.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class IntimacyUser {

    private String avatar;
    /**
     * Distance and value are longs, so they read 0 when the key is absent.
     */
    private long distance;
    /**
     * The annotation repeats the field name, so the JSON key stays id even if the field is
     * renamed.
     */
    @SerializedName("id")
    private String id;
    /**
     * The JSON key tip fills label. The accessors follow the field name, so code calls getLabel
     * while the wire key is tip.
     */
    @SerializedName("tip")
    private String label;
    private int level;
    private String level_name;
    private String nickname;
    private int rong_status;
    private long value;
    private int video_status;
    private int voice_status;

    public String getAvatar() {
        return avatar;
    }

    public long getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRong_status() {
        return rong_status;
    }

    public long getValue() {
        return value;
    }

    public int getVideo_status() {
        return video_status;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }
}
