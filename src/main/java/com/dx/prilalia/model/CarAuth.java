/*
 * Holds a car model, a check status kept as a String, and a list of FileUrl attachments.
 * getAttachment returns the stored list itself, which stays null until set.
 */
package com.dx.prilalia.model;

import java.util.List;

public class CarAuth {
    private String car_model;
    private String check_status;
    private List<FileUrl> attachment;

    public String getCar_model() {
        return car_model;
    }

    public String getCheck_status() {
        return check_status;
    }

    public List<FileUrl> getAttachment() {
        return attachment;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setAttachment(List<FileUrl> attachment) {
        this.attachment = attachment;
    }
}
