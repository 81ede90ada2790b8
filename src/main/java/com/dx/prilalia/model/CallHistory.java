/*
 * Describes one call-history entry with plain getters and setters. Three fields use
 * @SerializedName, so their Java names differ from the JSON keys: target_user_name reads nickname,
 * is_free reads can_free, and call_state reads call_type. Prices are Strings, while statuses and
 * flags are ints that default to 0 when a key is absent.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class CallHistory {
    private String end_at;
    private String user_id;
    /**
     * Bound to the key nickname. The getter and setter use the Java name, so a search for nickname
     * in this class finds only the annotation.
     */
    @SerializedName("nickname")
    private String target_user_name;
    private String call_id;
    private int duration;
    private String avatar;
    /**
     * voice_price and video_price are Strings, while voice_status and video_status are ints, so
     * price arithmetic needs parsing first.
     */
    private String voice_price;
    private String video_price;
    private int voice_status;
    private int video_status;
    private int can_heartbeat;
    /**
     * Read from can_free and kept as an int; a missing key leaves it 0.
     */
    @SerializedName("can_free")
    private int is_free;
    /**
     * Read from call_type into an int. This class does not define which values mean which states.
     */
    @SerializedName("call_type")
    private int call_state;
    private String gender;
    private int rong_status;

    public String getEnd_at() {
        return end_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTarget_user_name() {
        return target_user_name;
    }

    public String getCall_id() {
        return call_id;
    }

    public int getDuration() {
        return duration;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public String getVideo_price() {
        return video_price;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public int getVideo_status() {
        return video_status;
    }

    public int getCan_heartbeat() {
        return can_heartbeat;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getCall_state() {
        return call_state;
    }

    public String getGender() {
        return gender;
    }

    public int getRong_status() {
        return rong_status;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTarget_user_name(String target_user_name) {
        this.target_user_name = target_user_name;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setVoice_price(String voice_price) {
        this.voice_price = voice_price;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setCan_heartbeat(int can_heartbeat) {
        this.can_heartbeat = can_heartbeat;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setCall_state(int call_state) {
        this.call_state = call_state;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }
}
