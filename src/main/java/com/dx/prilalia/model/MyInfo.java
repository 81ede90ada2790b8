/*
 * Holds the current user's own profile and settings. This covers identity and avatar, voice and
 * video call prices with their status flags and price option lists, a message price and status,
 * counts, balance, several auth flags, and VIP data. The @SerializedName annotations map the JSON
 * keys that start with voice_ onto the audio_ fields, and auths_diamond onto auth_xz. The other
 * fields are read under their own names. Getters and setters pass values through unchanged.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyInfo {
    private String id;
    private int gender;
    private String avatar;
    private String nickname;
    /**
     * The Java names say audio while the JSON keys say voice, so a search for one name misses the
     * other.
     */
    @SerializedName("voice_price")
    private int audio_price;
    @SerializedName("voice_status")
    private int audio_status;
    @SerializedName("voice_price_options")
    private List<ValueLabel> audio_price_options;
    private int auth_real_name;
    /**
     * Follower counts, trend counts and mine_balance are Strings, while the status and price
     * fields are ints, so numeric work on them needs parsing.
     */
    private String follower_user_count;
    /**
     * The key auths_diamond is stored under the name auth_xz, so the two names refer to one value.
     */
    @SerializedName("auths_diamond")
    private int auth_xz;

    private int auth_server;
    private String my_follower_count;
    /**
     * Both is_message_white and limited are int flags, and a missing key reads as 0.
     */
    private int is_message_white;
    private int limited;
    private String mine_balance;
    private int auths_artist;
    /**
     * A String, unlike the int auth flags around it.
     */
    private String avatar_auth;



    private int message_price;
    private int message_status;

    private String trend_count;
    private String trend_like_count;
    /**
     * An int; this class does not set its unit or epoch, so interpret it where it is produced.
     */
    private int vip_expire;
    private int video_price;
    private int video_status;
    private int vip_level;
    private List<ValueLabel> video_price_options;
    /**
     * right_level and vip_level are separate ints, and nothing here ties one to the other.
     */
    private int right_level;

    public int getAudio_price() {
        return audio_price;
    }

    public List<ValueLabel> getAudio_price_options() {
        return audio_price_options;
    }

    public int getAudio_status() {
        return audio_status;
    }

    public int getAuth_real_name() {
        return auth_real_name;
    }

    public int getAuth_server() {
        return auth_server;
    }

    public int getAuth_xz() {
        return auth_xz;
    }

    public int getAuths_artist() {
        return auths_artist;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_auth() {
        return avatar_auth;
    }

    public String getFollower_user_count() {
        return follower_user_count;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public int getIs_message_white() {
        return is_message_white;
    }

    public int getLimited() {
        return limited;
    }

    public int getMessage_price() {
        return message_price;
    }

    public int getMessage_status() {
        return message_status;
    }

    public String getMine_balance() {
        return mine_balance;
    }

    public String getMy_follower_count() {
        return my_follower_count;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRight_level() {
        return right_level;
    }

    public String getTrend_count() {
        return trend_count;
    }

    public String getTrend_like_count() {
        return trend_like_count;
    }

    public int getVideo_price() {
        return video_price;
    }

    public List<ValueLabel> getVideo_price_options() {
        return video_price_options;
    }

    public int getVideo_status() {
        return video_status;
    }

    public int getVip_expire() {
        return vip_expire;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setAudio_price(int audio_price) {
        this.audio_price = audio_price;
    }

    public void setAudio_price_options(List<ValueLabel> audio_price_options) {
        this.audio_price_options = audio_price_options;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    public void setAuth_real_name(int auth_real_name) {
        this.auth_real_name = auth_real_name;
    }

    public void setAuth_server(int auth_server) {
        this.auth_server = auth_server;
    }

    public void setAuth_xz(int auth_xz) {
        this.auth_xz = auth_xz;
    }

    public void setAuths_artist(int auths_artist) {
        this.auths_artist = auths_artist;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_auth(String avatar_auth) {
        this.avatar_auth = avatar_auth;
    }

    public void setFollower_user_count(String follower_user_count) {
        this.follower_user_count = follower_user_count;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_message_white(int is_message_white) {
        this.is_message_white = is_message_white;
    }

    public void setLimited(int limited) {
        this.limited = limited;
    }

    public void setMessage_price(int message_price) {
        this.message_price = message_price;
    }

    public void setMessage_status(int message_status) {
        this.message_status = message_status;
    }

    public void setMine_balance(String mine_balance) {
        this.mine_balance = mine_balance;
    }

    public void setMy_follower_count(String my_follower_count) {
        this.my_follower_count = my_follower_count;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRight_level(int right_level) {
        this.right_level = right_level;
    }

    public void setTrend_count(String trend_count) {
        this.trend_count = trend_count;
    }

    public void setTrend_like_count(String trend_like_count) {
        this.trend_like_count = trend_like_count;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }

    public void setVideo_price_options(List<ValueLabel> video_price_options) {
        this.video_price_options = video_price_options;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setVip_expire(int vip_expire) {
        this.vip_expire = vip_expire;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
