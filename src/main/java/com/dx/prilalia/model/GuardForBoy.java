/*
 * Data holder for one user entry in a guard listing: avatar, nickname, id, current and needed
 * guardian values, voice and video prices with their status flags, and int flags for guardian and
 * free use. Gson fills it, and only the free flag is renamed. Prices and guardian values stay as
 * text, while the status and flag fields are ints that read 0 when absent from the JSON.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class GuardForBoy {

    private String avatar;
    /**
     * The current and needed guardian values are both Strings, so comparing them needs parsing
     * first.
     */
    private String guardian_value;
    private String id;
    private String need_guardian_value;
    private String nickname;
    private int rong_status;
    private String video_price;
    private int video_status;
    private String voice_price;
    private int voice_status;
    /**
     * Gson reads this field from the JSON key can_free, not is_free, so the accessor names differ
     * from the wire name. Changing the annotation breaks parsing of this flag, yet the accessors
     * still compile.
     */
    @SerializedName("can_free")
    private int is_free;
    private int is_guardian;

    public String getAvatar() {
        return avatar;
    }

    public String getGuardian_value() {
        return guardian_value;
    }

    public String getId() {
        return id;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_guardian() {
        return is_guardian;
    }

    public String getNeed_guardian_value() {
        return need_guardian_value;
    }

    public String getNickname() {
        return nickname;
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

    public String getVoice_price() {
        return voice_price;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGuardian_value(String guardian_value) {
        this.guardian_value = guardian_value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_guardian(int is_guardian) {
        this.is_guardian = is_guardian;
    }

    public void setNeed_guardian_value(String need_guardian_value) {
        this.need_guardian_value = need_guardian_value;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setVoice_price(String voice_price) {
        this.voice_price = voice_price;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }
}
