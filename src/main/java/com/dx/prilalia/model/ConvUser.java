/*
 * Holds a conversation partner's summary as read from JSON, mostly through plain accessors. The
 * one piece of logic turns the text expiration_time into epoch milliseconds and caches them in
 * top_expiration_time once a parse succeeds.
 */
package com.dx.prilalia.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ConvUser {
    private String avatar;
    /**
     * Text in the form yyyy-MM-dd HH:mm:ss. Replacing it after the number has been cached does not
     * change getTop_expiration_time, because nothing in this class clears the cache.
     */
    private String expiration_time;
    private int follower_config_id;
    private int gender;
    private String nickname;
    private int nvshen_auth;
    private int real_name_auth;
    private int rong_user_status;
    private String user_id;
    private int vip_level;
    /**
     * 0 means not yet derived. There is no setter, so only JSON under this key or the getter fills
     * it.
     */
    private long top_expiration_time;

    public String getAvatar() {
        return avatar;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public int getFollower_config_id() {
        return follower_config_id;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNvshen_auth() {
        return nvshen_auth;
    }

    public int getReal_name_auth() {
        return real_name_auth;
    }

    public int getRong_user_status() {
        return rong_user_status;
    }

    /**
     * Unlike ChatUserInfo, this getter also skips an empty text, so null and empty text both
     * return 0 without a parse attempt. Unparsable text is swallowed and returns 0, and the next
     * call tries again. The device's default locale and time zone shape the result.
     */
    public long getTop_expiration_time() {
        if (top_expiration_time == 0 && expiration_time != null && !expiration_time.isEmpty()) {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                top_expiration_time = sdf.parse(expiration_time).getTime();
            } catch (ParseException e) {
            }
        }
        return top_expiration_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public void setFollower_config_id(int follower_config_id) {
        this.follower_config_id = follower_config_id;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNvshen_auth(int nvshen_auth) {
        this.nvshen_auth = nvshen_auth;
    }

    public void setReal_name_auth(int real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public void setRong_user_status(int rong_user_status) {
        this.rong_user_status = rong_user_status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
