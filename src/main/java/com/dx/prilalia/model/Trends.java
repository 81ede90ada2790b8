/*
 * Holds one trend record as parsed by Gson, with @SerializedName binding short JSON keys such as
 * id, title and content to longer field names. The like, comment and share counts are kept as
 * Strings and are changed in place by the counter methods only while isNumeric accepts their
 * current text. getPicFiles flattens the attached FileUrl list into plain URL strings. All other
 * members are direct getters and setters with no checks.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.util3.AppUtils;

public class Trends {

    /**
     * Gson reads and writes the key in the annotation, so the wire name differs from the Java
     * name; changing an annotation value stops that field from being filled, while renaming the
     * Java field does not.
     */
    @SerializedName("id")
    private String trend_id;
    private String user_id;
    private String user_nickname;
    private String user_avatar;
    private String user_age;
    private int user_gender;
    private String created_at;
    @SerializedName("title")
    private String trend_title;
    private int video_time;
    private String thumb;
    @SerializedName("type")
    private int trend_type;
    /**
     * comment_count and like_count are Strings, so they may hold text that is not plain digits;
     * the counter methods below then leave them untouched.
     */
    @SerializedName("comments_number")
    private String comment_count;
    @SerializedName("likes_number")
    private String like_count;
    private String shares_number;     // 分享数量
    private String city;
    private String distance;
    private int status;
    private int video_display;
    private int can_free;
    private String tip;
    private int video_status;
    private int voice_status;
    /**
     * video_price and voice_price are Strings and are never parsed in this class.
     */
    private String video_price;    // 视频价格
    private String voice_price;    // 语音价格
    @SerializedName("content")
    private List<FileUrl> trend_content;
    private int is_like_user;
    private int talents_count;        // 技能数量
    private String music_template_url;   // 配乐
    /**
     * The JSON key auth_fans fills has_wechat; only the annotation links the two names.
     */
    @SerializedName("auth_fans")
    private int has_wechat;
    private int music_template_id;
    private int talent_id;

    private String updated_at;
    /**
     * plays_number is a String with no counter method here.
     */
    private String plays_number;      // 播放数量
    private String user_rong_status;
    /**
     * height and width fill img_h and img_w; absent keys leave both at 0.
     */
    @SerializedName("height")
    private int img_h;
    @SerializedName("width")
    private int img_w;
    private String performanceThumb;

    private int follower_config_id;
    private int is_activate_follower;
    private int channel_id;
    private int check_status;

    /**
     * Parses, adds one and reformats through AppUtils.formatCount, e.g. "41" becomes
     * formatCount(42). If formatCount returns anything other than plain digits, later calls fail
     * isNumeric and stop changing the count. A null like_count throws NullPointerException from
     * isNumeric, and a digit string beyond int range makes parseInt throw NumberFormatException.
     */
    public void add_Like_count() {
        if (isNumeric(like_count)) {
            like_count = AppUtils.formatCount(Integer.parseInt(like_count) + 1);
        }
    }

    /**
     * Same steps as add_Like_count, applied to comment_count.
     */
    public void add_comment_count() {
        if (isNumeric(comment_count)) {
            comment_count = AppUtils.formatCount(Integer.parseInt(comment_count) + 1);
        }
    }

    /**
     * Same steps for shares_number, which has no SerializedName and so is read from the JSON key
     * shares_number.
     */
    public void add_share_count() {
        if (isNumeric(shares_number)) {
            shares_number = AppUtils.formatCount(Integer.parseInt(shares_number) + 1);
        }
    }

    /**
     * Unlike the increments, writes the result with String.valueOf, so the count is stored as
     * plain digits, e.g. "5" becomes "4".
     */
    public void del_Like_count() {
        if (isNumeric(like_count)) {
            int num = Integer.parseInt(like_count) - 1;
            // Clamps at zero so "0" stays "0" rather than turning into "-1", which isNumeric would
            // reject, freezing the count.
            num = num < 0 ? 0 : num;
            like_count = String.valueOf(num);
        }
    }

    public int getCan_free() {
        return can_free;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public int getCheck_status() {
        return check_status;
    }

    public String getCity() {
        return city;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDistance() {
        return distance;
    }

    public int getFollower_config_id() {
        return follower_config_id;
    }

    public int getHas_wechat() {
        return has_wechat;
    }

    public int getImg_h() {
        return img_h;
    }

    public int getImg_w() {
        return img_w;
    }

    public int getIs_activate_follower() {
        return is_activate_follower;
    }

    public String getIs_like() {
        return is_like;
    }

    public int getIs_like_user() {
        return is_like_user;
    }

    /**
     * is_like here and time_desc, message_price and online_description further down are declared
     * between methods; where a field sits in a class has no effect, and each maps to the JSON key
     * of its own name.
     */
    private String is_like;

    public String getLike_count() {
        return like_count;
    }

    public int getMessage_price() {
        return message_price;
    }

    public int getMusic_template_id() {
        return music_template_id;
    }

    public String getMusic_template_url() {
        return music_template_url;
    }

    public String getOnline_description() {
        return online_description;
    }

    public String getPerformanceThumb() {
        return performanceThumb;
    }

    /**
     * Copies each FileUrl's file_url, in list order, into a new list, e.g. two entries give a
     * two-element list of their URLs; the returned list is separate from trend_content, so editing
     * it does not change this object.
     */
    public List<String> getPicFiles() {
        if (trend_content != null && trend_content.size() > 0) {
            List<String> lists = new ArrayList<String>();
            for (FileUrl f : trend_content) {
                lists.add(f.getFile_url());
            }
            return lists;
        }
        // Returns null, not an empty list, when trend_content is null or empty, so callers must
        // check before iterating.
        return null;
    }

    public String getPlays_number() {
        return plays_number;
    }

    public String getShares_number() {
        return shares_number;
    }

    public int getStatus() {
        return status;
    }

    public int getTalent_id() {
        return talent_id;
    }

    public int getTalents_count() {
        return talents_count;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTime_desc() {
        return time_desc;
    }

    public String getTip() {
        return tip;
    }

    public List<FileUrl> getTrend_content() {
        return trend_content;
    }

    public String getTrend_id() {
        return trend_id;
    }

    public String getTrend_title() {
        return trend_title;
    }

    public int getTrend_type() {
        return trend_type;
    }

    public String getUpdated_at() {
        return updated_at;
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

    public String getUser_rong_status() {
        return user_rong_status;
    }

    public int getVideo_display() {
        return video_display;
    }

    public String getVideo_price() {
        return video_price;
    }

    public int getVideo_status() {
        return video_status;
    }

    public int getVideo_time() {
        return video_time;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public int getVoice_status() {
        return voice_status;
    }

    private String time_desc;
    private int message_price;
    private String online_description;

    //正则表达式是匹配数字
    public boolean isNumeric(String str) {
        // matches needs the whole string to be one or more ASCII digits: "" and "-1" give false, a
        // null argument throws NullPointerException, and there is no range check, so "9999999999"
        // passes here yet overflows parseInt in the counter methods.
        return str.matches("\\d+");
    }

    public void setCan_free(int can_free) {
        this.can_free = can_free;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFollower_config_id(int follower_config_id) {
        this.follower_config_id = follower_config_id;
    }

    public void setHas_wechat(int has_wechat) {
        this.has_wechat = has_wechat;
    }

    public void setImg_h(int img_h) {
        this.img_h = img_h;
    }

    public void setImg_w(int img_w) {
        this.img_w = img_w;
    }

    public void setIs_activate_follower(int is_activate_follower) {
        this.is_activate_follower = is_activate_follower;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setIs_like_user(int is_like_user) {
        this.is_like_user = is_like_user;
    }

    /**
     * Replaces the text as given, with no isNumeric check, so a value set here decides whether the
     * counter methods act later.
     */
    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setMessage_price(int message_price) {
        this.message_price = message_price;
    }

    public void setMusic_template_id(int music_template_id) {
        this.music_template_id = music_template_id;
    }

    public void setMusic_template_url(String music_template_url) {
        this.music_template_url = music_template_url;
    }

    public void setOnline_description(String online_description) {
        this.online_description = online_description;
    }

    public void setPerformanceThumb(String performanceThumb) {
        this.performanceThumb = performanceThumb;
    }

    public void setPlays_number(String plays_number) {
        this.plays_number = plays_number;
    }

    public void setShares_number(String shares_number) {
        this.shares_number = shares_number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTalent_id(int talent_id) {
        this.talent_id = talent_id;
    }

    public void setTalents_count(int talents_count) {
        this.talents_count = talents_count;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTrend_content(List<FileUrl> trend_content) {
        this.trend_content = trend_content;
    }

    public void setTrend_id(String trend_id) {
        this.trend_id = trend_id;
    }

    public void setTrend_title(String trend_title) {
        this.trend_title = trend_title;
    }

    public void setTrend_type(int trend_type) {
        this.trend_type = trend_type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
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

    public void setUser_rong_status(String user_rong_status) {
        this.user_rong_status = user_rong_status;
    }

    public void setVideo_display(int video_display) {
        this.video_display = video_display;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    public void setVoice_price(String voice_price) {
        this.voice_price = voice_price;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }
}
