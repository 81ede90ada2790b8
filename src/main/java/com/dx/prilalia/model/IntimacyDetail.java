/*
 * Holds the detail of a relation between two users: the female side's id and name, the male side's
 * id and name, a creation time, a day count, counts of gifts, videos, voices and messages, a
 * value, an int level and a list of IntimacyLevel entries. Every count and the value are Strings,
 * so arithmetic or comparison needs parsing first.
 */
package com.dx.prilalia.model;

import java.util.List;

public class IntimacyDetail {
    private String created_at;
    private String days;
    private String female_user_id;
    private String female_user_name;
    /**
     * The counts are stored as text. For example, "12" must be parsed before it can be added to
     * another count.
     */
    private String gifts_number;
    private String value;
    /**
     * The level is an int while value is text. Matching the level against sys_levels is left to
     * the caller.
     */
    private int level;
    private String male_name;
    private String male_id;
    private String videos_number;
    private String voices_number;
    private String messages_number;
    /**
     * The level list is kept as the reference that was set. It is null if never assigned, and
     * edits made through the getter change it here too.
     */
    private List<IntimacyLevel> sys_levels;

    public String getCreated_at() {
        return created_at;
    }

    public String getDays() {
        return days;
    }

    public String getFemale_user_id() {
        return female_user_id;
    }

    public String getFemale_user_name() {
        return female_user_name;
    }

    public String getGifts_number() {
        return gifts_number;
    }

    public int getLevel() {
        return level;
    }

    public String getMale_id() {
        return male_id;
    }

    public String getMale_name() {
        return male_name;
    }

    public String getMessages_number() {
        return messages_number;
    }

    public List<IntimacyLevel> getSys_levels() {
        return sys_levels;
    }

    public String getValue() {
        return value;
    }

    public String getVideos_number() {
        return videos_number;
    }

    public String getVoices_number() {
        return voices_number;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setFemale_user_id(String female_user_id) {
        this.female_user_id = female_user_id;
    }

    public void setFemale_user_name(String female_user_name) {
        this.female_user_name = female_user_name;
    }

    public void setGifts_number(String gifts_number) {
        this.gifts_number = gifts_number;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMale_id(String male_id) {
        this.male_id = male_id;
    }

    public void setMale_name(String male_name) {
        this.male_name = male_name;
    }

    public void setMessages_number(String messages_number) {
        this.messages_number = messages_number;
    }

    public void setSys_levels(List<IntimacyLevel> sys_levels) {
        this.sys_levels = sys_levels;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVideos_number(String videos_number) {
        this.videos_number = videos_number;
    }

    public void setVoices_number(String voices_number) {
        this.voices_number = voices_number;
    }
}
