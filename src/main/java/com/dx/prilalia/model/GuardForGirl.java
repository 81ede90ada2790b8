/*
 * Data holder for a guard listing entry with avatar, nickname, id, current and needed guardian
 * values, a guardian flag, an index and three int statuses. Unlike GuardForBoy, it has no prices
 * and no free flag. Each accessor only reads or writes its own field.
 */
package com.dx.prilalia.model;

public class GuardForGirl {

    private String avatar;
    private String guardian_value;
    private String id;
    /**
     * The index is stored as given. Nothing here assigns or checks it, so its meaning depends on
     * whoever sets it.
     */
    private int index;
    private int is_guardian;
    /**
     * Both guardian values are text, so any numeric use must parse them and handle null.
     */
    private String need_guardian_value;
    private String nickname;
    private int rong_status;
    private int video_status;
    private int voice_status;

    public String getAvatar() {
        return avatar;
    }

    public String getGuardian_value() {
        return guardian_value;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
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

    public int getVideo_status() {
        return video_status;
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

    public void setIndex(int index) {
        this.index = index;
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

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }
}
