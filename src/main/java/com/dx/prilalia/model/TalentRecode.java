/*
 * Carries one talent submission record as parsed by Gson: the @SerializedName annotations bind
 * snake_case JSON keys to camelCase fields, while unannotated fields use their own names as keys.
 * Beyond that it is a mutable bean whose getters and setters read and write each of its 25 fields
 * directly with no checks. Media arrive as five separate String arrays, and the check_status,
 * check_at, reject_reason and admin_user_id values sit beside the talent's own name, price and
 * duration.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class TalentRecode {
    private int id;
    @SerializedName("user_id")
    private int userID;
    @SerializedName("template_id")
    private int templateID;
    @SerializedName("talent_id")
    private int talentID;
    private String name;
    private int type;
    private String icon;
    private String description;
    /**
     * The JSON key like_count fills good_num, so the getter and setter use a name unrelated to the
     * key; renaming the Java field is harmless, but changing the annotation value stops Gson from
     * filling it.
     */
    @SerializedName("like_count")
    private int good_num;
    private String label;
    private int price;
    private int duration;
    private int active;
    /**
     * checkAt and createdAt stay as raw strings; no date parsing or time-zone handling happens
     * here, so callers must parse them.
     */
    @SerializedName("check_at")
    private String checkAt;
    @SerializedName("check_status")
    private int checkStatus;
    @SerializedName("reject_reason")
    private String rejectReason;
    @SerializedName("admin_user_id")
    private int adminUserID;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Unannotated, so Gson reads the JSON key application_id exactly as spelled; the same holds
     * for attachment and the media arrays below.
     */
    private int application_id;

    private String attachment;
    /**
     * If an array key is absent from the JSON, Gson leaves the field null rather than an empty
     * array, so callers need a null check before reading its length.
     */
    private String[] images;
    private String[] videos;
    private String[] video_thumbs;
    private String[] voices;
    private String[] voice_durations;

    public int getActive() {
        return active;
    }

    public int getAdminUserID() {
        return adminUserID;
    }

    public int getApplication_id() {
        return application_id;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getCheckAt() {
        return checkAt;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public int getGood_num() {
        return good_num;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this record.
     */
    public String[] getImages() {
        return images;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public int getTalentID() {
        return talentID;
    }

    public int getTemplateID() {
        return templateID;
    }

    public int getType() {
        return type;
    }

    public int getUserID() {
        return userID;
    }

    public String[] getVideo_thumbs() {
        return video_thumbs;
    }

    public String[] getVideos() {
        return videos;
    }

    public String[] getVoice_durations() {
        return voice_durations;
    }

    public String[] getVoices() {
        return voices;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAdminUserID(int adminUserID) {
        this.adminUserID = adminUserID;
    }

    public void setApplication_id(int application_id) {
        this.application_id = application_id;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setCheckAt(String checkAt) {
        this.checkAt = checkAt;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show
     * through here too.
     */
    public void setImages(String[] images) {
        this.images = images;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setTalentID(int talentID) {
        this.talentID = talentID;
    }

    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setVideo_thumbs(String[] video_thumbs) {
        this.video_thumbs = video_thumbs;
    }

    public void setVideos(String[] videos) {
        this.videos = videos;
    }

    public void setVoice_durations(String[] voice_durations) {
        this.voice_durations = voice_durations;
    }

    public void setVoices(String[] voices) {
        this.voices = voices;
    }
}
