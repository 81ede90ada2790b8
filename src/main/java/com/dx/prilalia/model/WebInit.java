/*
 * Bundles fifteen string settings (the rule_* and web_* values) and lets Android pass them between
 * components as a Parcel. writeToParcel writes the fields in one fixed order, and the Parcel
 * constructor reads them back in that same order, which is not the declaration order. CREATOR is
 * the hook the framework calls to rebuild an instance from that stream. Apart from this parcel
 * round trip, the class only offers plain getters and setters.
 */
package com.dx.prilalia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebInit implements Parcelable{

    private String rule_anchor;
    private String rule_identify;
    private String rule_normal;
    private String rule_privacy;
    private String rule_share;
    private String rule_user;
    private String web_coin;
    private String web_link;
    private String web_logout;
    private String web_profile;
    private String web_share;
    private String web_share_after;
    private String web_share_video;
    private String web_third;
    private String web_vip;

    /**
     * This is the class's only constructor. Its reads must follow writeToParcel's sequence
     * exactly, because Parcel strings carry no names. Swapping the rule_normal and rule_share
     * reads, for example, would load each field with the other's value, and adding a field to one
     * method but not the other shifts every later field by one position.
     */
    public WebInit(Parcel in) {
        rule_normal = in.readString();
        rule_share = in.readString();
        rule_identify = in.readString();
        rule_user = in.readString();
        rule_privacy = in.readString();
        rule_anchor = in.readString();
        web_share = in.readString();
        web_share_after = in.readString();
        web_logout = in.readString();
        web_link = in.readString();
        web_profile = in.readString();
        web_third = in.readString();
        web_share_video = in.readString();
        web_coin = in.readString();
        web_vip = in.readString();
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild one
     * instance, and newArray to allocate a typed array of the given size whose slots start as
     * null.
     */
    public static final Creator<WebInit> CREATOR = new Creator<WebInit>() {
        @Override
        public WebInit createFromParcel(Parcel in) {
            return new WebInit(in);
        }

        @Override
        public WebInit[] newArray(int size) {
            return new WebInit[size];
        }
    };

    public String getRule_anchor() {
        return rule_anchor;
    }

    public String getRule_identify() {
        return rule_identify;
    }

    public String getRule_normal() {
        return rule_normal;
    }

    public String getRule_privacy() {
        return rule_privacy;
    }

    public String getRule_share() {
        return rule_share;
    }

    public String getRule_user() {
        return rule_user;
    }

    public String getWeb_coin() {
        return web_coin;
    }

    public String getWeb_link() {
        return web_link;
    }

    public String getWeb_logout() {
        return web_logout;
    }

    public String getWeb_profile() {
        return web_profile;
    }

    public String getWeb_share() {
        return web_share;
    }

    public String getWeb_share_after() {
        return web_share_after;
    }

    public String getWeb_share_video() {
        return web_share_video;
    }

    public String getWeb_third() {
        return web_third;
    }

    public String getWeb_vip() {
        return web_vip;
    }

    public void setRule_anchor(String rule_anchor) {
        this.rule_anchor = rule_anchor;
    }

    public void setRule_identify(String rule_identify) {
        this.rule_identify = rule_identify;
    }

    public void setRule_normal(String rule_normal) {
        this.rule_normal = rule_normal;
    }

    public void setRule_privacy(String rule_privacy) {
        this.rule_privacy = rule_privacy;
    }

    public void setRule_share(String rule_share) {
        this.rule_share = rule_share;
    }

    public void setRule_user(String rule_user) {
        this.rule_user = rule_user;
    }

    public void setWeb_coin(String web_coin) {
        this.web_coin = web_coin;
    }

    public void setWeb_link(String web_link) {
        this.web_link = web_link;
    }

    public void setWeb_logout(String web_logout) {
        this.web_logout = web_logout;
    }

    public void setWeb_profile(String web_profile) {
        this.web_profile = web_profile;
    }

    public void setWeb_share(String web_share) {
        this.web_share = web_share;
    }

    public void setWeb_share_after(String web_share_after) {
        this.web_share_after = web_share_after;
    }

    public void setWeb_share_video(String web_share_video) {
        this.web_share_video = web_share_video;
    }

    public void setWeb_third(String web_third) {
        this.web_third = web_third;
    }

    public void setWeb_vip(String web_vip) {
        this.web_vip = web_vip;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rule_normal);
        dest.writeString(rule_share);
        dest.writeString(rule_identify);
        dest.writeString(rule_user);
        dest.writeString(rule_privacy);
        dest.writeString(rule_anchor);
        dest.writeString(web_share);
        dest.writeString(web_share_after);
        dest.writeString(web_logout);
        dest.writeString(web_link);
        dest.writeString(web_profile);
        dest.writeString(web_third);
        dest.writeString(web_share_video);
        dest.writeString(web_coin);
        dest.writeString(web_vip);
    }
}
