/*
 * Describes one banner: an id, an image path read from the JSON key thumb, and a target given as
 * an id, a page number and a URL. Only img_path is renamed through SerializedName; the other
 * fields use their own names.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class Banner {
    private String id;
    /**
     * Gson fills this from thumb, so renaming the field does not change the key it reads.
     */
    @SerializedName("thumb")
    private String img_path;
    private String target_id;
    /**
     * An int, so an absent key yields 0.
     */
    private int target_page;
    private String target_url;

    public String getId() {
        return this.id;
    }

    public String getImg_path() {
        return this.img_path;
    }

    public String getTarget_id() {
        return this.target_id;
    }

    public int getTarget_page() {
        return this.target_page;
    }

    public String getTarget_url() {
        return this.target_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_page(int target_page) {
        this.target_page = target_page;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }
}
