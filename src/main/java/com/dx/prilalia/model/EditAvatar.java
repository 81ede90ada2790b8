/*
 * One avatar entry inside EditInfo, with a review status, a sort order, a type code, a path and a
 * url read from JSON.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class EditAvatar {
    /**
     * Filled from the JSON key check_status, so the Java name can change without touching the key.
     */
    @SerializedName("check_status")
    private int checkStatus;
    private int order;
    private String path;
    private int type;
    private String url;

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getOrder() {
        return order;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    /**
     * Callers must use this lower-case spelling, geturl and seturl, since no getUrl or setUrl
     * exists.
     */
    public String geturl() {
        return url;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void seturl(String url) {
        this.url = url;
    }
}
