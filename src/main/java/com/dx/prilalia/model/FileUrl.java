package com.dx.prilalia.model;

/**
 * A picture or video file of a trend or profile.
 */
public class FileUrl {
    private String file_url;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
