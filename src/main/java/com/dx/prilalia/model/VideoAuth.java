/*
 * Holds one video verification entry: a check status, a video time, a thumbnail and attachment
 * files. Status and time stay raw strings and are never parsed.
 */
package com.dx.prilalia.model;

import java.util.List;

public class VideoAuth {

    private String check_status;
    private String video_time;
    private String thumb;
    /**
     * Attachments as a list of FileUrl, unlike VideoTab, where "attachment" is a single string.
     */
    private List<FileUrl> attachment;

    public List<FileUrl> getAttachment() {
        return attachment;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setAttachment(List<FileUrl> attachment) {
        this.attachment = attachment;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }
}
