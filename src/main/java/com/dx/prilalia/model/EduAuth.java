/*
 * An education record: school and qualification texts, a review status kept as a string, and a
 * list of FileUrl attachments read from JSON.
 */
package com.dx.prilalia.model;

import java.util.List;

public class EduAuth {
    private List<FileUrl> attachment;
    /**
     * A String here, whereas EditAvatar holds its check status as an int, so the two cannot be
     * compared directly.
     */
    private String check_status;
    private String qualification;
    private String school;

    public List<FileUrl> getAttachment() {
        return attachment;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getQualification() {
        return qualification;
    }

    public String getSchool() {
        return school;
    }

    public void setAttachment(List<FileUrl> attachment) {
        this.attachment = attachment;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
