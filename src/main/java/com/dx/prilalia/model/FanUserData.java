/*
 * Groups one user's identity fields with counters, notices, a list of guide URLs and a list of
 * Follower entries. Each Follower carries its own price, status and expiry text plus a list of
 * FansBuyType products, so data flows from this object to Follower and on to FansBuyType. Fields
 * without an annotation take JSON keys equal to their names. The annotated ones use the keys
 * given, which lets Java-style names like userId stand for keys like user_id.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FanUserData {
    /**
     * The annotation gives the same key as the field name, so it matters only if the field is
     * renamed: the JSON key would then stay followers.
     */
    @SerializedName("followers")
    private List<Follower> followers;
    private String[] guide_urls;
    private String income_statement;
    private int is_activate_follower;
    private int is_fulfill_requirement;
    @SerializedName("notice")
    private String notice;
    private int trend_count;
    /**
     * Bound to the key user_auth_real_name despite the field name userAuthArtist, so the getter
     * and setter use a different name from the JSON.
     */
    @SerializedName("user_auth_real_name")
    private int userAuthArtist;
    @SerializedName("user_avatar")
    private String userAvatar;
    /**
     * Held as an int, while FUser and FollowUser keep user ids as strings; a JSON value with
     * letters would not bind to this field.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_nickname")
    private String userNickname;


    public List<Follower> getFollowers() {
        return followers;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes this
     * object; the same holds for the list from getFollowers.
     */
    public String[] getGuide_urls() {
        return guide_urls;
    }

    public String getIncome_statement() {
        return income_statement;
    }

    public int getIs_activate_follower() {
        return is_activate_follower;
    }

    public int getIs_fulfill_requirement() {
        return is_fulfill_requirement;
    }

    public String getNotice() {
        return notice;
    }

    public int getTrend_count() {
        return trend_count;
    }


    public int getUserAuthArtist() {
        return userAuthArtist;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setFollowers(List<Follower> followers) {
        this.followers = followers;
    }

    public void setGuide_urls(String[] guide_urls) {
        this.guide_urls = guide_urls;
    }

    public void setIncome_statement(String income_statement) {
        this.income_statement = income_statement;
    }

    public void setIs_activate_follower(int is_activate_follower) {
        this.is_activate_follower = is_activate_follower;
    }

    public void setIs_fulfill_requirement(int is_fulfill_requirement) {
        this.is_fulfill_requirement = is_fulfill_requirement;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setTrend_count(int trend_count) {
        this.trend_count = trend_count;
    }


    public void setUserAuthArtist(int userAuthArtist) {
        this.userAuthArtist = userAuthArtist;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    /**
     * Static nested type for one element of followers; every field is annotated with its
     * snake_case JSON key, so the camelCase Java names never reach the JSON.
     */
    public static class Follower {

        @SerializedName("active_status")
        private int activeStatus;
        /**
         * displayPrice is an int while displayPriceDesc holds text beside it; the class does not
         * tie one to the other, so updating one leaves the other as it was.
         */
        @SerializedName("display_price")
        private int displayPrice;
        @SerializedName("display_price_desc")
        private String displayPriceDesc;
        /**
         * effectiveTime and timeUnit match the effective_time and time_unit fields of FansBuyType;
         * nothing here converts between them or checks that they agree with the products list.
         */
        @SerializedName("effective_time")
        private int effectiveTime;
        @SerializedName("enabled_status")
        private int enabledStatus;
        @SerializedName("expiration_desc")
        private String expirationDesc;
        @SerializedName("follower_name")
        private String followerName;
        @SerializedName("id")
        private int id;
        @SerializedName("privilege_url")
        private String privilegeUrl;
        /**
         * Nested list whose elements are bound as FansBuyType; it stays null when the key is
         * absent, so callers should check before iterating.
         */
        @SerializedName("products")
        private List<FansBuyType> products;
        @SerializedName("time_unit")
        private int timeUnit;

        public int getActiveStatus() {
            return activeStatus;
        }

        public int getDisplayPrice() {
            return displayPrice;
        }

        public String getDisplayPriceDesc() {
            return displayPriceDesc;
        }

        public int getEffectiveTime() {
            return effectiveTime;
        }

        public int getEnabledStatus() {
            return enabledStatus;
        }

        public String getExpirationDesc() {
            return expirationDesc;
        }

        public String getFollowerName() {
            return followerName;
        }

        public int getId() {
            return id;
        }

        public String getPrivilegeUrl() {
            return privilegeUrl;
        }

        public List<FansBuyType> getProducts() {
            return products;
        }

        public int getTimeUnit() {
            return timeUnit;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }

        public void setDisplayPrice(int displayPrice) {
            this.displayPrice = displayPrice;
        }

        public void setDisplayPriceDesc(String displayPriceDesc) {
            this.displayPriceDesc = displayPriceDesc;
        }

        public void setEffectiveTime(int effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setEnabledStatus(int enabledStatus) {
            this.enabledStatus = enabledStatus;
        }

        public void setExpirationDesc(String expirationDesc) {
            this.expirationDesc = expirationDesc;
        }

        public void setFollowerName(String followerName) {
            this.followerName = followerName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrivilegeUrl(String privilegeUrl) {
            this.privilegeUrl = privilegeUrl;
        }

        public void setProducts(List<FansBuyType> products) {
            this.products = products;
        }

        public void setTimeUnit(int timeUnit) {
            this.timeUnit = timeUnit;
        }

    }
}
