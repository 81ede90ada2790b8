/*
 * Holds the app's start-up configuration: service endpoints, update and ad settings, media links,
 * message templates, lists of system users, versions and other entries, and a WebInit object. It
 * can be filled by JSON mapping, where the message_template_greet key lands in chat_hellos, or
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor move a fixed set of 31 values
 * (strings, three ints and one MsgLimit) in one shared order, so the two must change together. The
 * lists, the two string arrays, webs and anything held by UserInit are not written to the Parcel.
 */
package com.dx.prilalia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no no-arg constructor here, so reflective JSON mapping creates instances without
 * calling the Parcel constructor, while new SysInit(parcel) first runs UserInit's no-arg
 * constructor.
 */
public class SysInit extends UserInit implements Parcelable {
    private String api_base_url;//接口地址
    private String android_latest_version;//apk最新版本
    /**
     * Kept as a string, so an update check compares text, e.g.
     * "1".equals(getAndroid_must_update()), which is also false when the field is null.
     */
    private String android_must_update;//安卓是否必须更新0否1是
    private String android_download_url;//apk下载地址
    private String update_title;//更新标题
    private String update_content;//更新内容内容：
    private String privacy_policy_url;//隐私协议地址
    private String service_agreement_url;//服务协议地址
    private String telephone_400;//客服电话
    private String ad_url;//广告图
    /**
     * One of the three ints that cross the Parcel; it is 0 when never set.
     */
    private int ad_stay_time;//广告停留时间
    /**
     * Kept as a string, so comparing it against a number literal never matches; test with string
     * equality.
     */
    private String ad_jump_type;//广告跳转类型0不跳转1网页2app
    private String ad_jump_url;//广告跳转地址
    private String chat_others_like_id;//系统账号id
    private String web_host;//表示该参数是必须存在的但是值可能为空。没有就正在筹备跳往其他页面链接
    private String male_guide_video;// 预设男性视频 远程地址
    private String female_guide_video;// 预设女性视频 远程地址
    private String talent_intro;//达人介绍及其福利 富文本内容

    private String male_long_image;//横版男户外
    private String female_long_image;//横版女性户外
    private String male_background_music;//男性同意展示个人名片背景音乐
    private String female_background_music;//女性同意展示个人名片背景音乐
    private String android_diamond_animation;//钻石礼物动画素材
    /**
     * An int read at the 24th position, 0 when never set; like the other ints it cannot be null,
     * unlike the string fields around it.
     */
    private int protect_status;//初入APP消息保护状态,0不保护 1保护
    private String male_ai_match_video;//男性AI匹配成功视频
    private String female_ai_match_video;//女性AI匹配成功视频
    private int activity_status;// 是否显示活动入口
    private String coupon_intro;// 折扣券使用说明
    private String coupon_channel;// 折扣券专属客服渠道
    private String wechat_qrcode;

    /**
     * Gson reads and writes this field under the key message_template_greet; it does not cross the
     * Parcel.
     */
    @SerializedName("message_template_greet")private String[] chat_hellos;//自定义消息问候语模版

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }


    public int getActivity_status() {
        return activity_status;
    }

    public String getAd_jump_type() {
        return ad_jump_type;
    }

    public String getAd_jump_url() {
        return ad_jump_url;
    }

    public int getAd_stay_time() {
        return ad_stay_time;
    }

    public String getAd_url() {
        return ad_url;
    }

    public String getAndroid_diamond_animation() {
        return android_diamond_animation;
    }

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public String getAndroid_latest_version() {
        return android_latest_version;
    }

    public String getAndroid_must_update() {
        return android_must_update;
    }

    public String getApi_base_url() {
        return api_base_url;
    }

    /**
     * Returns the array itself, so changes to its elements change this object.
     */
    public String[] getChat_hellos() {
        return chat_hellos;
    }

    public String getChat_others_like_id() {
        return chat_others_like_id;
    }

    public String getCoupon_channel() {
        return coupon_channel;
    }

    public String getCoupon_intro() {
        return coupon_intro;
    }

    public String getFemale_ai_match_video() {
        return female_ai_match_video;
    }

    public String getFemale_background_music() {
        return female_background_music;
    }

    public String getFemale_guide_video() {
        return female_guide_video;
    }

    public String getFemale_long_image() {
        return female_long_image;
    }

    public List<FilterShowType> getFilter_argument_talent_templates() {
        return filter_argument_talent_templates;
    }

    /**
     * Declared among the accessors like the other lists below; none of these list fields is
     * written to the Parcel.
     */
    private List<FilterShowType> filter_argument_talent_templates;

    public List<CSUser> getKefus() {
        return kefus;
    }

    private List<CSUser> kefus;

    public String getMale_ai_match_video() {
        return male_ai_match_video;
    }

    public String getMale_background_music() {
        return male_background_music;
    }

    public String getMale_guide_video() {
        return male_guide_video;
    }

    public String getMale_long_image() {
        return male_long_image;
    }

    public MsgLimit getMessage_limit_params() {
        return message_limit_params;
    }

    /**
     * The only nested object that crosses the Parcel, last of the 31 values; MsgLimit is
     * Parcelable, as writeParcelable requires.
     */
    private MsgLimit message_limit_params;

    /**
     * Returns the array itself; it is null until set and also after the object is rebuilt from a
     * Parcel.
     */
    public String[] getMessage_template_chat() {
        return message_template_chat;
    }

    /**
     * Unlike chat_hellos it has no alias, so its JSON key is the field name; it is not written to
     * the Parcel.
     */
    private String[] message_template_chat;

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public int getProtect_status() {
        return protect_status;
    }

    public String getService_agreement_url() {
        return service_agreement_url;
    }

    /**
     * Returns the stored list, not a copy; it is null until set and also after the object is
     * rebuilt from a Parcel.
     */
    public List<SystemUser> getSystem_user() {
        return system_user;
    }

    private List<SystemUser> system_user;

    public String getTalent_intro() {
        return talent_intro;
    }

    public String getTelephone_400() {
        return telephone_400;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public List<MarketVersion> getVersions() {
        return versions;
    }

    private List<MarketVersion> versions;

    public String getWeb_host() {
        return web_host;
    }

    public WebInit getWebs() {
        return webs;
    }

    /**
     * Not written to the Parcel, so a copy rebuilt from one has webs null.
     */
    private WebInit webs;

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public void setAd_jump_type(String ad_jump_type) {
        this.ad_jump_type = ad_jump_type;
    }

    public void setAd_jump_url(String ad_jump_url) {
        this.ad_jump_url = ad_jump_url;
    }

    public void setAd_stay_time(int ad_stay_time) {
        this.ad_stay_time = ad_stay_time;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public void setAndroid_diamond_animation(String android_diamond_animation) {
        this.android_diamond_animation = android_diamond_animation;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    public void setAndroid_latest_version(String android_latest_version) {
        this.android_latest_version = android_latest_version;
    }

    public void setAndroid_must_update(String android_must_update) {
        this.android_must_update = android_must_update;
    }

    public void setApi_base_url(String api_base_url) {
        this.api_base_url = api_base_url;
    }

    public void setChat_hellos(String[] chat_hellos) {
        this.chat_hellos = chat_hellos;
    }

    public void setChat_others_like_id(String chat_others_like_id) {
        this.chat_others_like_id = chat_others_like_id;
    }

    public void setCoupon_channel(String coupon_channel) {
        this.coupon_channel = coupon_channel;
    }

    public void setCoupon_intro(String coupon_intro) {
        this.coupon_intro = coupon_intro;
    }

    public void setFemale_ai_match_video(String female_ai_match_video) {
        this.female_ai_match_video = female_ai_match_video;
    }

    public void setFemale_background_music(String female_background_music) {
        this.female_background_music = female_background_music;
    }

    public void setFemale_guide_video(String female_guide_video) {
        this.female_guide_video = female_guide_video;
    }

    public void setFemale_long_image(String female_long_image) {
        this.female_long_image = female_long_image;
    }

    public void setFilter_argument_talent_templates(List<FilterShowType> type_status) {
        this.filter_argument_talent_templates = type_status;
    }

    public void setKefus(List<CSUser> kefus) {
        this.kefus = kefus;
    }

    public void setMale_ai_match_video(String male_ai_match_video) {
        this.male_ai_match_video = male_ai_match_video;
    }

    public void setMale_background_music(String male_background_music) {
        this.male_background_music = male_background_music;
    }

    public void setMale_guide_video(String male_guide_video) {
        this.male_guide_video = male_guide_video;
    }

    public void setMale_long_image(String male_long_image) {
        this.male_long_image = male_long_image;
    }

    public void setMessage_limit_params(MsgLimit message_limit_params) {
        this.message_limit_params = message_limit_params;
    }

    public void setMessage_template_chat(String[] message_template_chat) {
        this.message_template_chat = message_template_chat;
    }

    public void setPrivacy_policy_url(String privacy_policy_url) {
        this.privacy_policy_url = privacy_policy_url;
    }

    public void setProtect_status(int protect_status) {
        this.protect_status = protect_status;
    }

    public void setService_agreement_url(String service_agreement_url) {
        this.service_agreement_url = service_agreement_url;
    }

    public void setSystem_user(List<SystemUser> system_user) {
        this.system_user = system_user;
    }

    public void setTalent_intro(String talent_intro) {
        this.talent_intro = talent_intro;
    }

    public void setTelephone_400(String telephone_400) {
        this.telephone_400 = telephone_400;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public void setVersions(List<MarketVersion> versions) {
        this.versions = versions;
    }

    public void setWeb_host(String web_host) {
        this.web_host = web_host;
    }

    public void setWebs(WebInit webs) {
        this.webs = webs;
    }

    /**
     * Reads the 31 values in exactly the order writeToParcel wrote them. Each read takes the next
     * value in the stream, so dropping or swapping one line shifts every later field; for example,
     * reading ad_stay_time one step early would take ad_url's string data as an int and misalign
     * everything after it.
     */
    public SysInit(Parcel in) {
        api_base_url = in.readString();
        android_latest_version = in.readString();
        android_must_update = in.readString();
        android_download_url = in.readString();
        update_title = in.readString();
        update_content = in.readString();
        privacy_policy_url = in.readString();
        service_agreement_url = in.readString();
        telephone_400 = in.readString();
        ad_url = in.readString();
        // 11th value, after the ten strings from api_base_url to ad_url, matching
        // writeInt(ad_stay_time).
        ad_stay_time = in.readInt();
        ad_jump_type = in.readString();
        ad_jump_url = in.readString();
        chat_others_like_id = in.readString();
        web_host = in.readString();
        male_guide_video = in.readString();
        female_guide_video = in.readString();
        talent_intro = in.readString();
        male_long_image = in.readString();
        female_long_image = in.readString();
        male_background_music = in.readString();
        female_background_music = in.readString();
        android_diamond_animation = in.readString();
        // 24th value, right after android_diamond_animation.
        protect_status = in.readInt();
        male_ai_match_video = in.readString();
        female_ai_match_video = in.readString();
        // 27th value, followed by three strings and the MsgLimit.
        activity_status = in.readInt();
        coupon_intro = in.readString();
        coupon_channel = in.readString();
        wechat_qrcode = in.readString();
        // Last value; MsgLimit's class loader lets the nested object be rebuilt, and a null
        // written as null reads back as null.
        message_limit_params = in.readParcelable(MsgLimit.class.getClassLoader());
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances,
     * for example when reading an Intent extra, so renaming it breaks unparceling.
     */
    public static final Creator<SysInit> CREATOR = new Creator<SysInit>() {
        @Override
        public SysInit createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly the values writeToParcel
            // produced.
            return new SysInit(in);
        }

        @Override
        public SysInit[] newArray(int size) {
            // Creates an array of nulls that the framework fills.
            return new SysInit[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Writes the 31 values in the order the Parcel constructor reads them; a new field needs a
     * write here and a read at the same position there. writeString accepts null, which reads back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(api_base_url);
        dest.writeString(android_latest_version);
        dest.writeString(android_must_update);
        dest.writeString(android_download_url);
        dest.writeString(update_title);
        dest.writeString(update_content);
        dest.writeString(privacy_policy_url);
        dest.writeString(service_agreement_url);
        dest.writeString(telephone_400);
        dest.writeString(ad_url);
        // Written as an int between ad_url and ad_jump_type, so the reader must call readInt at
        // that same step.
        dest.writeInt(ad_stay_time);
        dest.writeString(ad_jump_type);
        dest.writeString(ad_jump_url);
        dest.writeString(chat_others_like_id);
        dest.writeString(web_host);
        dest.writeString(male_guide_video);
        dest.writeString(female_guide_video);
        dest.writeString(talent_intro);
        dest.writeString(male_long_image);
        dest.writeString(female_long_image);
        dest.writeString(male_background_music);
        dest.writeString(female_background_music);
        dest.writeString(android_diamond_animation);
        dest.writeInt(protect_status);
        dest.writeString(male_ai_match_video);
        dest.writeString(female_ai_match_video);
        dest.writeInt(activity_status);
        dest.writeString(coupon_intro);
        dest.writeString(coupon_channel);
        // 30th value, the last string before the nested object.
        dest.writeString(wechat_qrcode);
        // Writes MsgLimit's class name and contents, or a null marker when unset, passing flags on
        // to it.
        dest.writeParcelable(message_limit_params, flags);
    }
}
