/*
 * Holds a submitted address with its province and city names and codes, a check status string and
 * a list of attached FileUrl items. Names and codes are stored separately and never checked
 * against each other.
 */
package com.dx.prilalia.model;

import java.util.List;

public class HouseAuth {
    private String address;
    private String check_status;
    /**
     * The attachment list is stored and returned as the same reference it was given. It stays null
     * if never set, and edits made through the getter change this object's list.
     */
    private List<FileUrl> attachment;
    private String province_code;
    private String province;
    private String city_code;
    private String city;

    public String getAddress() {
        return address;
    }

    public List<FileUrl> getAttachment() {
        return attachment;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttachment(List<FileUrl> attachment) {
        this.attachment = attachment;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }
}
