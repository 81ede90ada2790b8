/*
 * Describes one video channel tab: its id and name, a local selection flag, icon URLs for the
 * selected and unselected states with their sizes, two button image URLs, per-gender selection
 * flags, a video URL and a thumbnail. Gson fills most fields, and several take their values from
 * JSON keys whose names differ from the field names.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class VideoTab {

    private int id;
    private String name;
    /**
     * Has no SerializedName, so Gson fills it only from a key named "sel". Otherwise it stays
     * false until setSel is called.
     */
    private boolean sel;

    /**
     * Filled from "icon_selected"; the field below is filled from "icon_unselected".
     */
    @SerializedName("icon_selected")
    private String sel_img;

    @SerializedName("icon_unselected")
    private String un_sel_img;

    /**
     * call_btn_img comes from "button_interact_on" and chat_btn_img from "button_interact_off", so
     * the on/off key pair lands in two differently named fields.
     */
    @SerializedName("button_interact_on")
    private String call_btn_img;

    @SerializedName("button_interact_off")
    private String chat_btn_img;

    /**
     * Stored as ints matching JSON keys of the same names, and 0 when absent. The getters and
     * setters keep these names.
     */
    private int icon_selected_weight;
    private int icon_selected_height;

    private int icon_unselected_weight;
    private int icon_unselected_height;

    /**
     * Separate int flags for female and male users, each 0 when missing, with no link between them
     * in this class.
     */
    private int is_selected_female;
    private int is_selected_male;

    /**
     * Filled from the JSON key "attachment" and typed as a single String, unlike the FileUrl list
     * VideoAuth reads from the same key name.
     */
    @SerializedName("attachment")
    private String videoUrl;

    private String thumb;


    public String getCall_btn_img() {
        return call_btn_img;
    }

    public String getChat_btn_img() {
        return chat_btn_img;
    }

    public int getIcon_selected_height() {
        return icon_selected_height;
    }

    public int getIcon_selected_weight() {
        return icon_selected_weight;
    }

    public int getIcon_unselected_height() {
        return icon_unselected_height;
    }

    public int getIcon_unselected_weight() {
        return icon_unselected_weight;
    }

    public int getId() {
        return id;
    }

    public int getIs_selected_female() {
        return is_selected_female;
    }

    public int getIs_selected_male() {
        return is_selected_male;
    }

    public String getName() {
        return name;
    }

    public String getSel_img() {
        return sel_img;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUn_sel_img() {
        return un_sel_img;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Boolean getter, named isSel instead of getSel. It returns the stored flag, false by default.
     */
    public boolean isSel() {
        return sel;
    }

    public void setCall_btn_img(String call_btn_img) {
        this.call_btn_img = call_btn_img;
    }

    public void setChat_btn_img(String chat_btn_img) {
        this.chat_btn_img = chat_btn_img;
    }

    public void setIcon_selected_height(int icon_selected_height) {
        this.icon_selected_height = icon_selected_height;
    }

    public void setIcon_selected_weight(int icon_selected_weight) {
        this.icon_selected_weight = icon_selected_weight;
    }

    public void setIcon_unselected_height(int icon_unselected_height) {
        this.icon_unselected_height = icon_unselected_height;
    }

    public void setIcon_unselected_weight(int icon_unselected_weight) {
        this.icon_unselected_weight = icon_unselected_weight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_selected_female(int is_selected_female) {
        this.is_selected_female = is_selected_female;
    }

    public void setIs_selected_male(int is_selected_male) {
        this.is_selected_male = is_selected_male;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes only this object's flag. Other VideoTab entries in the same list are not cleared.
     */
    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public void setSel_img(String sel_img) {
        this.sel_img = sel_img;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUn_sel_img(String un_sel_img) {
        this.un_sel_img = un_sel_img;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


}
