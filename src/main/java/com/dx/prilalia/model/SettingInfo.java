/*
 * Holds one user's settings as the server returns them: on/off switches for notifications, sound,
 * vibration, matching and the audio, video and video meeting services, the prices and topic
 * currently chosen, and the option lists those choices come from. Every switch and price is a
 * String, so callers compare text; nothing here converts or validates values.
 */
package com.dx.prilalia.model;

import java.util.List;

public class SettingInfo {
    /**
     * For this and every switch below, test with "1".equals(getAdd_friend_switch()); that form
     * returns false when the field is null, whereas calling equals on the field itself would
     * throw.
     */
    private String add_friend_switch;//对方加我好友是否通知【0不通知；1通知】,
    /**
     * The chosen audio price is text, so it must be parsed before arithmetic; Integer.parseInt
     * throws on null and on decimals such as "9.9".
     */
    private String audio_price;//当前达人设置的语音咨询价格
    private String audio_switch;//语音咨询开启状态【0关闭；1开启】
    /**
     * One option list serves both the audio price and the video price, while video meetings have
     * their own price and topic lists below.
     */
    private List<DictItem> audio_video_prices;//语音或视频价格选项
    private String friend_notice_switch;//对方关注我，是否通知
    private String match_switch;//匹配开关【0关闭；1开启】
    private String new_notice_switch;//对方新发布通告，是否通知
    private String sound_switch;//声音开关
    private String vibrate_switch;//震动开关

    private String video_meet_price;//当前达人设置的视频见面价格
    private List<DictItem> video_meet_prices;//视频见面价格
    private String video_meet_switch;//视频见面开关
    /**
     * The chosen topic is a single string kept apart from the option list; nothing here checks
     * that it matches one of the DictItem entries.
     */
    private String video_meet_topic;//视频见面主题
    private List<DictItem> video_meet_topics;//视频见面主题

    private String video_price;//当前达人设置的视频咨询价格
    private String video_switch;//视频咨询开关【0关闭；1开启】
    private String visit_notice_switch;//对方访问我，是否通知

    public String getAdd_friend_switch() {
        return add_friend_switch;
    }

    public String getAudio_price() {
        return audio_price;
    }

    public String getAudio_switch() {
        return audio_switch;
    }

    /**
     * Returns the list object itself, not a copy; edits through it change these settings, and it
     * is null until set.
     */
    public List<DictItem> getAudio_video_prices() {
        return audio_video_prices;
    }

    public String getFriend_notice_switch() {
        return friend_notice_switch;
    }

    public String getMatch_switch() {
        return match_switch;
    }

    public String getNew_notice_switch() {
        return new_notice_switch;
    }

    public String getSound_switch() {
        return sound_switch;
    }

    public String getVibrate_switch() {
        return vibrate_switch;
    }

    public String getVideo_meet_price() {
        return video_meet_price;
    }

    public List<DictItem> getVideo_meet_prices() {
        return video_meet_prices;
    }

    public String getVideo_meet_switch() {
        return video_meet_switch;
    }

    public String getVideo_meet_topic() {
        return video_meet_topic;
    }

    public List<DictItem> getVideo_meet_topics() {
        return video_meet_topics;
    }

    /**
     * video_price and audio_price are set independently; neither setter looks at the other or at
     * the option list.
     */
    public String getVideo_price() {
        return video_price;
    }

    public String getVideo_switch() {
        return video_switch;
    }

    public String getVisit_notice_switch() {
        return visit_notice_switch;
    }

    public void setAdd_friend_switch(String add_friend_switch) {
        this.add_friend_switch = add_friend_switch;
    }

    public void setAudio_price(String audio_price) {
        this.audio_price = audio_price;
    }

    public void setAudio_switch(String audio_switch) {
        this.audio_switch = audio_switch;
    }

    public void setAudio_video_prices(List<DictItem> audio_video_prices) {
        this.audio_video_prices = audio_video_prices;
    }

    public void setFriend_notice_switch(String friend_notice_switch) {
        this.friend_notice_switch = friend_notice_switch;
    }

    public void setMatch_switch(String match_switch) {
        this.match_switch = match_switch;
    }

    public void setNew_notice_switch(String new_notice_switch) {
        this.new_notice_switch = new_notice_switch;
    }

    public void setSound_switch(String sound_switch) {
        this.sound_switch = sound_switch;
    }

    public void setVibrate_switch(String vibrate_switch) {
        this.vibrate_switch = vibrate_switch;
    }

    public void setVideo_meet_price(String video_meet_price) {
        this.video_meet_price = video_meet_price;
    }

    public void setVideo_meet_prices(List<DictItem> video_meet_prices) {
        this.video_meet_prices = video_meet_prices;
    }

    public void setVideo_meet_switch(String video_meet_switch) {
        this.video_meet_switch = video_meet_switch;
    }

    public void setVideo_meet_topic(String video_meet_topic) {
        this.video_meet_topic = video_meet_topic;
    }

    public void setVideo_meet_topics(List<DictItem> video_meet_topics) {
        this.video_meet_topics = video_meet_topics;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public void setVideo_switch(String video_switch) {
        this.video_switch = video_switch;
    }

    public void setVisit_notice_switch(String visit_notice_switch) {
        this.visit_notice_switch = visit_notice_switch;
    }
}
