/*
 * Describes one request record: its id, status and read flags, subject, timing text, the target
 * user's id and a nested XUser. Every scalar field, flags and ids included, is a String, so
 * callers must parse values before comparing them numerically.
 */
package com.dx.prilalia.model;

public class WechatReq {

    private String check_status;
    private String created_at;
    private String id;
    private String is_read;
    private String list_type;
    private String subject;
    private String target_user_id;
    /**
     * Kept separately from created_at; nothing here derives one from the other.
     */
    private String time_desc;
    /**
     * Held by reference: getUser returns the same XUser that was passed to setUser, so changes
     * made through it show up here. It is null until set.
     */
    private XUser user;

    public String getCheck_status() {
        return check_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getList_type() {
        return list_type;
    }

    public String getSubject() {
        return subject;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public String getTime_desc() {
        return time_desc;
    }

    public XUser getUser() {
        return user;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }


    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public void setUser(XUser user) {
        this.user = user;
    }

}
