/*
 * Minimal user entry with avatar, id, nickname and three int statuses, read and written only
 * through its accessors.
 */
package com.dx.prilalia.model;

public class GuardMe {
    private String avatar;
    private String id;
    private String nickname;
    private int rong_status;
    /**
     * These two status fields use the short names video_s and voice_s, so any JSON mapping by
     * field name must use those keys. As ints, they read 0 until set.
     */
    private int video_s;
    private int voice_s;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRong_status() {
        return rong_status;
    }

    public int getVideo_s() {
        return video_s;
    }

    public int getVoice_s() {
        return voice_s;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }

    public void setVideo_s(int video_s) {
        this.video_s = video_s;
    }

    public void setVoice_s(int voice_s) {
        this.voice_s = voice_s;
    }
}
