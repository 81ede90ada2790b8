/*
 * Holds two optional attachments for a video: call info and one TalentRecode. Either may be null
 * when its key is missing.
 */
package com.dx.prilalia.model;

public class VideoAttAchInfo {

    private AttachCallInfo attached_call_info;
    private TalentRecode attached_talent_info;

    public AttachCallInfo getAttached_call_info() {
        return attached_call_info;
    }

    public TalentRecode getAttached_talent_info() {
        return attached_talent_info;
    }

    public void setAttached_call_info(AttachCallInfo attached_call_info) {
        this.attached_call_info = attached_call_info;
    }

    public void setAttached_talent_info(TalentRecode attached_talent_info) {
        this.attached_talent_info = attached_talent_info;
    }
}
