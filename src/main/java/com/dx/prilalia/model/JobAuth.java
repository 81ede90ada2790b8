/*
 * Holds a job verification record: career and industry, each as a name paired with an id, plus
 * company, job title, a check status and a list of FileUrl attachments. No field has a
 * @SerializedName, so each JSON key must match its field name.
 */
package com.dx.prilalia.model;

import java.util.List;

public class JobAuth {
    private String career;
    /**
     * The ids are Strings, not numbers, so comparing them means comparing text.
     */
    private String career_id;
    /**
     * The status is kept as a String, so any check against a status value compares text.
     */
    private String check_status;
    private String company;
    private String industry;
    private String industry_id;
    private String job;
    /**
     * Null when the JSON has no attachment key; callers iterating it need a null check.
     */
    private List<FileUrl> attachment;

    public List<FileUrl> getAttachment() {
        return attachment;
    }

    public String getCareer() {
        return career;
    }

    public String getCareer_id() {
        return career_id;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getCompany() {
        return company;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public String getJob() {
        return job;
    }

    public void setAttachment(List<FileUrl> attachment) {
        this.attachment = attachment;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setCareer_id(String career_id) {
        this.career_id = career_id;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
