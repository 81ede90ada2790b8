/*
 * Holds the data for one user's home page as Gson reads it: profile fields, a nested UserHomeInfos
 * block with the same personal attributes, a page of trends, gifts, talents, ranking, fans and
 * guardian data, and call and message prices and statuses. Most members only store and return
 * values. The exception is getTags, which builds a list of DictItem entries from the plain labels
 * list on first call and keeps it in the tags field, so the order of calls to setLabels and
 * getTags matters. Prices and many flags stay strings exactly as the server sends them.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserHome {


    private String id;
    private String avatar;
    /**
     * Additional avatar images as FileUrl entries, kept apart from the single avatar string above.
     * Null when the JSON has no "avatars" key.
     */
    private List<FileUrl> avatars;
    private int gender;
    /**
     * Age is a String here, so the server's formatting passes through unchanged.
     */
    private String age;
    private String is_like;
    /**
     * Filled from the JSON key "auth_real_name" and typed String, whereas User keeps its
     * real_name_auth as an int.
     */
    @SerializedName("auth_real_name")
    private String real_name_auth;
    private int auth_server;
    private int charm_level;//魅力等级
    private int vip_level;
    private String expiration_date;
    private String nickname;
    private int attract_level;
    private String attitude_level_name;
    private String city;
    /**
     * height, weight, annual_income, property, car, education, career and hometown also exist
     * inside infos. Gson fills each copy from its own JSON location, and this class never copies
     * one into the other.
     */
    private String height;
    private String weight;
    private String annual_income;
    private String property;//有无房产。
    private String car;//是否有汽车
    private String education;
    private String career;
    private String hometown;
    /**
     * Nested SocialMedia object, null when the key is absent.
     */
    private SocialMedia social_media;
    /**
     * Filled from the JSON key "description", while the accessors use the introduction name.
     */
    @SerializedName("description")
    private String introduction;

    /**
     * A TotalData wrapper around Trends items instead of a bare list. Callers read the items
     * through TotalData.
     */
    private TotalData<Trends> trends;

    private String user_rong_status;//用户融云状态

    /**
     * int flag, whereas is_like above is a String, so the two cannot be compared the same way.
     */
    private int is_follower;//登陆用户是否关注了对方

    /**
     * A count kept as a String. Arithmetic on it needs parsing first.
     */
    private  String follower_user_count;//关注该用户的总数

    private VoiceSign voice_sign;

    private int can_free;

    private int  can_heartbeat;

    /**
     * Plain label strings. getTags turns them into DictItem entries when no tags were supplied.
     */
    private List<String> labels;

    /**
     * Either filled by Gson from a "tags" key or built by getTags from labels. There is no setter,
     * so once it is non-null it is never rebuilt.
     */
    private List<DictItem> tags;

    /**
     * Nested block holding the same eight personal attributes that also appear as top-level
     * fields.
     */
    private UserHomeInfos infos;

    private  Intimacy intimacy;

    /**
     * Filled from the JSON key "received_gifts".
     */
    @SerializedName("received_gifts")
    private List<Gift> gifts;

    private GuardForHome guardian_info;

    /**
     * follower_config_id and display_price_desc are plain values with getters and setters, and
     * nothing here links them.
     */
    private int follower_config_id;
    private String display_price_desc;

    private int is_activate_follower;

    /**
     * Raw array instead of a List. The getter returns the same array, so changes made by a caller
     * are seen here.
     */
    private  String[] guide_urls;

    /**
     * TalentRecode entries, the same type VideoAttAchInfo uses for a single attached talent.
     */
    private List<TalentRecode> talents;  //才艺信息

    /**
     * 语音通话状态
     */
    private String voice_status;
    /**
     * 语音通话价格
     */
    private String voice_price;
    /**
     * 视频通话状态
     */
    private String video_status;
    /**
     * 视频通话价格
     */
    private String video_price;

    /**
     * 消息状态
     */
    private String message_status;
    /**
     * 是否已拉黑
     */
    private String is_black;
    /**
     * 文字消息价格
     */
    private String message_price;

    /**
     * 排行数据
     */

    private HomeRankInfo ranking_info;

    /**
     * Plain string. Its getter and setter store and return it without checks.
     */
    private String logout_label;

    /**
     * Nested HomeFansInfo, null when the response has none.
     */
    private HomeFansInfo fans_info;

    public String getAge() {
        return age;
    }

    public String getAnnual_income() {
        return annual_income;
    }

    public String getAttitude_level_name() {
        return attitude_level_name;
    }

    public int getAttract_level() {
        return attract_level;
    }

    public int getAuth_server() {
        return auth_server;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<FileUrl> getAvatars() {
        return avatars;
    }

    public int getCan_free() {
        return can_free;
    }

    public int getCan_heartbeat() {
        return can_heartbeat;
    }

    public String getCar() {
        return car;
    }

    public String getCareer() {
        return career;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public String getCity() {
        return city;
    }

    public String getEducation() {
        return education;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public String getFollower_user_count() {
        return follower_user_count;
    }

    public int getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getHometown() {
        return hometown;
    }

    public String getId() {
        return id;
    }

    public UserHomeInfos getInfos() {
        return infos;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String[] getGuide_urls() {
        return guide_urls;
    }

    public int getIs_activate_follower() {
        return is_activate_follower;
    }

    public int getIs_follower() {
        return is_follower;
    }

    public String getIs_like() {
        return is_like;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProperty() {
        return property;
    }

    public String getReal_name_auth() {
        return real_name_auth;
    }

    public SocialMedia getSocial_media() {
        return social_media;
    }

    public TotalData<Trends> getTrends() {
        return trends;
    }

    public String getUser_rong_status() {
        return user_rong_status;
    }

    public VoiceSign getVoice_sign() {
        return voice_sign;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getWeight() {
        return weight;
    }

    public String getMessage_status() {
        return message_status;
    }

    public String getMessage_price() {
        return message_price;
    }

    public String getDisplay_price_desc() {
        return display_price_desc;
    }

    public int getFollower_config_id() {
        return follower_config_id;
    }

    public List<TalentRecode> getTalents() {
        return talents;
    }

    /**
     * Builds tags lazily on the first call and caches them. For labels ["a","b"] with tags null,
     * it creates DictItem("1000","a") and DictItem("1001","b"), stores the list in tags and
     * returns it. If labels is null or empty and no tags came from JSON, it returns null.
     */
    public List<DictItem> getTags() {
        // The tags == null test lets tags sent by the server take priority over labels. It also
        // stops later calls from rebuilding the list, so setLabels after the first getTags has no
        // effect on the result.
        if(labels!=null && labels.size()>0 && tags==null){
            tags = new ArrayList<>();
            // Keys start at 1000 and rise by one for each label in list order, then are stored as
            // decimal strings.
            int idx = 1000;
            DictItem dictItem;
            for(String label:labels){
                dictItem = new DictItem();
                dictItem.setDict_key(String.valueOf(idx));
                dictItem.setDict_value(label);
                idx++;
                tags.add(dictItem);
            }
        }
        // Returns the cached field itself. A caller that adds to it changes what every later call
        // returns.
        return tags;
    }

    public String getVoice_status() {
        return voice_status;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public String getVideo_status() {
        return video_status;
    }

    public String getVideo_price() {
        return video_price;
    }

    public HomeRankInfo getRanking_info() {
        return ranking_info;
    }

    public Intimacy getIntimacy() {
        return intimacy;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public GuardForHome getGuardian_info() {
        return guardian_info;
    }

    public String getIs_black() {
        return is_black;
    }

    public String getLogout_label() {
        return logout_label;
    }

    public HomeFansInfo getFans_info() {
        return fans_info;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAnnual_income(String annual_income) {
        this.annual_income = annual_income;
    }

    public void setAttitude_level_name(String attitude_level_name) {
        this.attitude_level_name = attitude_level_name;
    }

    public void setAttract_level(int attract_level) {
        this.attract_level = attract_level;
    }

    public void setAuth_server(int auth_server) {
        this.auth_server = auth_server;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatars(List<FileUrl> avatars) {
        this.avatars = avatars;
    }

    public void setCan_free(int can_free) {
        this.can_free = can_free;
    }

    public void setCan_heartbeat(int can_heartbeat) {
        this.can_heartbeat = can_heartbeat;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDisplay_price_desc(String display_price_desc) {
        this.display_price_desc = display_price_desc;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void setFans_info(HomeFansInfo fans_info) {
        this.fans_info = fans_info;
    }

    public void setFollower_config_id(int follower_config_id) {
        this.follower_config_id = follower_config_id;
    }

    public void setFollower_user_count(String follower_user_count) {
        this.follower_user_count = follower_user_count;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public void setGuardian_info(GuardForHome guardian_info) {
        this.guardian_info = guardian_info;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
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

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setGuide_urls(String[] guide_urls) {
        this.guide_urls = guide_urls;
    }

    public void setIs_activate_follower(int is_activate_follower) {
        this.is_activate_follower = is_activate_follower;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public void setIs_follower(int is_follower) {
        this.is_follower = is_follower;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    /**
     * Replacing labels does not clear tags. If getTags has already run, the old derived list
     * stays.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLogout_label(String logout_label) {
        this.logout_label = logout_label;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setRanking_info(HomeRankInfo ranking_info) {
        this.ranking_info = ranking_info;
    }

    public void setReal_name_auth(String real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public void setSocial_media(SocialMedia social_media) {
        this.social_media = social_media;
    }

    public void setTalents(List<TalentRecode> talents) {
        this.talents = talents;
    }

    /**
     * Replaces the whole TotalData wrapper. Nothing here merges it with the previous page.
     */
    public void setTrends(TotalData<Trends> trends) {
        this.trends = trends;
    }

    public void setUser_rong_status(String user_rong_status) {
        this.user_rong_status = user_rong_status;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public void setVoice_sign(VoiceSign voice_sign) {
        this.voice_sign = voice_sign;
    }

    public void setVoice_price(String voice_price) {
        this.voice_price = voice_price;
    }

    public void setVoice_status(String voice_status) {
        this.voice_status = voice_status;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setMessage_status(String message_status) {
        this.message_status = message_status;
    }

    public void setMessage_price(String message_price) {
        this.message_price = message_price;
    }
}
