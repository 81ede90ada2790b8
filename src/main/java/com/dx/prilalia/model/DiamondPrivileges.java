/*
 * One privilege entry with a numeric id, an icon address, a title and a description, filled from
 * JSON keys that match the field names. DiamondInfo's privilege list holds LevelRight elements
 * rather than this class.
 */
package com.dx.prilalia.model;

public class DiamondPrivileges {
    private String icon_url;
    private int id;
    private String privilege_desc;
    private String privilege_title;

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public String getPrivilege_desc() {
        return privilege_desc;
    }

    public String getPrivilege_title() {
        return privilege_title;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrivilege_desc(String privilege_desc) {
        this.privilege_desc = privilege_desc;
    }

    public void setPrivilege_title(String privilege_title) {
        this.privilege_title = privilege_title;
    }
}
