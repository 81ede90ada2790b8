/*
 * Holds six string fields of an info message, each read and written by a plain getter and setter
 * with no checks or conversion, so any field never set stays null.
 */
package com.dx.prilalia.model;

public class MyInfoMsg {
    private String auth_desc;
    private String info_content;
    private String info_prefix;
    private String info_title;

    public String getAuth_desc() {
        return auth_desc;
    }

    public String getInfo_content() {
        return info_content;
    }

    public String getInfo_prefix() {
        return info_prefix;
    }

    public String getInfo_title() {
        return info_title;
    }

    public String getInfo_type() {
        return info_type;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setAuth_desc(String auth_desc) {
        this.auth_desc = auth_desc;
    }

    public void setInfo_content(String info_content) {
        this.info_content = info_content;
    }

    public void setInfo_prefix(String info_prefix) {
        this.info_prefix = info_prefix;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * These two fields belong to the same object as those declared at the top, since Java allows
     * fields after methods and their position changes nothing.
     */
    private String info_type;
    private String is_auth;
}
