/*
 * Gathers fields from several unrelated results into one bean, so a single type can receive any of
 * them: an id, a type and status, counts, content and url, a target_id, like and activity flags,
 * and a CertifyId. Any field absent from a given JSON stays null or zero, so callers should read
 * only the fields their response fills.
 */
package com.dx.prilalia.model;

public class Generic {
    /**
     * The field name starts with a capital letter, so it binds to the key CertifyId exactly; its
     * setter can assign it without this because the parameter certifyId differs in case.
     */
    private String CertifyId;
    /**
     * check_status, is_like and real_name_auth are strings here, while flags such as is_activity
     * and will_reg_independent are ints, so code comparing them must use the matching type.
     */
    private String check_status;
    private String content;
    private int id;
    private int is_activity;
    private String is_like;
    private int number;
    private int quantity;
    private String real_name_auth;
    /**
     * remaining_count, number and quantity are separate counts; nothing here adds them or checks
     * them against each other.
     */
    private int remaining_count;
    private int status;
    private String target_id;
    private int type;
    private String url;
    private int will_reg_independent;

    public String getCertifyId() {
        return CertifyId;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getIs_activity() {
        return is_activity;
    }

    public String getIs_like() {
        return is_like;
    }

    public int getNumber() {
        return number;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReal_name_auth() {
        return real_name_auth;
    }

    public int getRemaining_count() {
        return remaining_count;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget_id() {
        return target_id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWill_reg_independent() {
        return will_reg_independent;
    }

    public void setCertifyId(String certifyId) {
        CertifyId = certifyId;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_activity(int is_activity) {
        this.is_activity = is_activity;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReal_name_auth(String real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public void setRemaining_count(int remaining_count) {
        this.remaining_count = remaining_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWill_reg_independent(int will_reg_independent) {
        this.will_reg_independent = will_reg_independent;
    }
}
