/*
 * Holds three string values for one item: an id, a type and a file URL. The setters store whatever
 * they are given, with no checks, and the getters return the values unchanged.
 */
package com.dx.prilalia.model;

public class TrendsHome {

    private String trend_id;

    private String trend_type;
    private String file_url;

    public String getFile_url() {
        return file_url;
    }

    public String getTrend_id() {
        return trend_id;
    }

    public String getTrend_type() {
        return trend_type;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setTrend_id(String trend_id) {
        this.trend_id = trend_id;
    }

    public void setTrend_type(String trend_type) {
        this.trend_type = trend_type;
    }
}
