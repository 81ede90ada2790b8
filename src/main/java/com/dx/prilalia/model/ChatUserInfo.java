/*
 * Holds one chat partner's profile and relationship flags, read from JSON by Gson. Gson fills each
 * field from the key with the same name, except for the three fields annotated with
 * @SerializedName. Besides plain accessors, the only logic turns the text expiry
 * top_reply_expiration_time into epoch milliseconds in top_expiration_time. The getter parses
 * lazily and caches the result, while resetTop_expiration_time forces a re-parse after the text
 * has been replaced.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Field names double as JSON keys, so renaming an unannotated field changes which key fills it.
 * Keys missing from the JSON leave the int fields at 0 and the object and string fields at null.
 */
public class ChatUserInfo {
    private String age;
    private List<FileUrl> avatars;
    private int box_style;
    private int can_heartbeat;
    private int charm_level;
    private String city;
    private String description;
    /**
     * Filled from the JSON key follower_config_id, so the Java name can change but the key cannot.
     * ConvUser reads the same key under its own field name.
     */
    @SerializedName("follower_config_id")
    private int fans_level;
    private int gender;
    private String id;
    private UserHomeInfos infos;
    private Intimacy intimacy;
    private String is_black;
    private int is_blogger;
    private int is_follower;
    private String is_like;
    private String message_price;
    private int message_status;
    private int mine_auth_avatar;
    private int mine_auth_diamond;
    private int mine_is_reply;
    private String nickname;
    private String rong_status;
    private int set_top;
    /**
     * Text in the form yyyy-MM-dd HH:mm:ss that feeds top_expiration_time. Replacing it through
     * the setter leaves the cached number alone until resetTop_expiration_time runs.
     */
    private String top_reply_expiration_time;
    private int top_reply_count;
    /**
     * Epoch milliseconds derived from the text above, where 0 means not yet derived. A nonzero
     * value that arrives under this JSON key is returned as is, without parsing.
     */
    private long top_expiration_time;
    /**
     * Bound to the JSON key talents, and null rather than empty when that key is absent.
     */
    @SerializedName("talents")
    private List<TalentRecode> talentRecodes;
    private List<String> labels;
    private String video_price;
    private String voice_price;
    private String video_status;
    private String voice_status;

    private int vip_level; //会员等级
    /**
     * Bound to the JSON key can_free, while the accessors keep the name is_free.
     */
    @SerializedName("can_free")
    private int is_free;
    private String valid_time;

    private String warning; //预警

    public String getAge() {
        return age;
    }

    public List<FileUrl> getAvatars() {
        return avatars;
    }

    public int getBox_style() {
        return box_style;
    }

    public int getCan_heartbeat() {
        return can_heartbeat;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public int getFans_level() {
        return fans_level;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public UserHomeInfos getInfos() {
        return infos;
    }

    public Intimacy getIntimacy() {
        return intimacy;
    }

    public String getIs_black() {
        return is_black;
    }

    public int getIs_blogger() {
        return is_blogger;
    }

    public int getIs_follower() {
        return is_follower;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getIs_like() {
        return is_like;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getMessage_price() {
        return message_price;
    }

    public int getMessage_status() {
        return message_status;
    }

    public int getMine_auth_avatar() {
        return mine_auth_avatar;
    }

    public int getMine_auth_diamond() {
        return mine_auth_diamond;
    }

    public int getMine_is_reply() {
        return mine_is_reply;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRong_status() {
        return rong_status;
    }

    public int getSet_top() {
        return set_top;
    }

    public List<TalentRecode> getTalentRecodes() {
        return talentRecodes;
    }

    /**
     * Converts the text expiry on the first call that finds the cached value at 0 and stores the
     * result, so this getter writes to the object. A null text returns 0 at once. An empty or
     * unparsable text throws ParseException, which is swallowed, so the call returns 0 and the
     * next call parses again. The device's default time zone decides the resulting milliseconds.
     */
    public long getTop_expiration_time() {
        if (top_expiration_time == 0 && top_reply_expiration_time != null) {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                // DateFormat.parse reads from the start of the text and ignores anything after the
                // matched pattern, so trailing characters do not cause a failure.
                top_expiration_time = sdf.parse(top_reply_expiration_time).getTime();
            } catch (ParseException e) {
            }
        }
        return top_expiration_time;
    }

    public int getTop_reply_count() {
        return top_reply_count;
    }

    public String getTop_reply_expiration_time() {
        return top_reply_expiration_time;
    }

    public String getValid_time() {
        return valid_time;
    }

    public String getVideo_price() {
        return video_price;
    }

    public String getVideo_status() {
        return video_status;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public String getVoice_status() {
        return voice_status;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * Re-parses without checking the cache, which the getter will not do once the cached value is
     * nonzero. A null text changes nothing, and a failed parse keeps the previous number instead
     * of zeroing it. Call this after setTop_reply_expiration_time so the number follows the new
     * text.
     */
    public void resetTop_expiration_time() {
        if (top_reply_expiration_time == null) {
            return;
        }
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            top_expiration_time = sdf.parse(top_reply_expiration_time).getTime();
        } catch (ParseException e) {
        }
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatars(List<FileUrl> avatars) {
        this.avatars = avatars;
    }

    public void setBox_style(int box_style) {
        this.box_style = box_style;
    }

    public void setCan_heartbeat(int can_heartbeat) {
        this.can_heartbeat = can_heartbeat;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFans_level(int fans_level) {
        this.fans_level = fans_level;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfos(UserHomeInfos infos) {
        this.infos = infos;
    }

    public void setIntimacy(Intimacy intimacy) {
        this.intimacy = intimacy;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public void setIs_blogger(int is_blogger) {
        this.is_blogger = is_blogger;
    }

    public void setIs_follower(int is_follower) {
        this.is_follower = is_follower;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setMessage_price(String message_price) {
        this.message_price = message_price;
    }

    public void setMessage_status(int message_status) {
        this.message_status = message_status;
    }

    public void setMine_auth_avatar(int mine_auth_avatar) {
        this.mine_auth_avatar = mine_auth_avatar;
    }

    public void setMine_auth_diamond(int mine_auth_diamond) {
        this.mine_auth_diamond = mine_auth_diamond;
    }

    public void setMine_is_reply(int mine_is_reply) {
        this.mine_is_reply = mine_is_reply;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRong_status(String rong_status) {
        this.rong_status = rong_status;
    }

    public void setSet_top(int set_top) {
        this.set_top = set_top;
    }

    public void setTalentRecodes(List<TalentRecode> talentRecodes) {
        this.talentRecodes = talentRecodes;
    }

    public void setTop_reply_count(int top_reply_count) {
        this.top_reply_count = top_reply_count;
    }

    public void setTop_reply_expiration_time(String top_reply_expiration_time) {
        this.top_reply_expiration_time = top_reply_expiration_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public void setVoice_price(String voice_price) {
        this.voice_price = voice_price;
    }

    public void setVoice_status(String voice_status) {
        this.voice_status = voice_status;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}
