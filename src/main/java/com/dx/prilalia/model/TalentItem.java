/*
 * Holds one talent entry as plain mutable state: each of the 21 private fields has a matching
 * getter and setter, and no method validates, converts or derives a value, so whatever a caller or
 * mapper stores is returned unchanged. Fields keep their snake_case names, and images is a single
 * String here rather than an array as in TalentRecode.
 */
package com.dx.prilalia.model;

public class TalentItem {
    /**
     * Numeric fields are primitives, so a field never set reads back as 0, which callers cannot
     * tell apart from a real zero; string fields read back as null instead.
     */
    private int active;
    private int attitude_level;
    private int duration;
    private int gender;
    private int id;
    /**
     * A single String, not a list; this class never splits it into separate images.
     */
    private String images;
    private int like_count;
    private int rong_status;
    private String online_description;
    private String description;
    private String attract_icon;
    /**
     * user_id is a String while id is an int, so the two identifiers cannot be swapped without
     * conversion.
     */
    private String user_id;
    private String nickname;
    private String name;
    private String icon;
    private String attitude_icon;
    private String label;
    private String avatar;
    private int attract_level;
    /**
     * price and golds are plain ints with no unit or range check here; negative values are stored
     * as given.
     */
    private int price;
    private int golds;


    /**
     * Getters return the stored field directly and never substitute a default for a null string.
     */
    public int getActive() {
        return active;
    }

    public String getAttitude_icon() {
        return attitude_icon;
    }

    public int getAttitude_level() {
        return attitude_level;
    }

    public String getAttract_icon() {
        return attract_icon;
    }

    public int getAttract_level() {
        return attract_level;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public int getGender() {
        return gender;
    }

    public int getGolds() {
        return golds;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getLabel() {
        return label;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnline_description() {
        return online_description;
    }

    public int getPrice() {
        return price;
    }

    public int getRong_status() {
        return rong_status;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters assign without checks, so a null string or any int value is accepted and replaces
     * the previous one.
     */
    public void setActive(int active) {
        this.active = active;
    }

    public void setAttitude_icon(String attitude_icon) {
        this.attitude_icon = attitude_icon;
    }

    public void setAttitude_level(int attitude_level) {
        this.attitude_level = attitude_level;
    }

    public void setAttract_icon(String attract_icon) {
        this.attract_icon = attract_icon;
    }

    public void setAttract_level(int attract_level) {
        this.attract_level = attract_level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline_description(String online_description) {
        this.online_description = online_description;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
