package com.dx.prilalia.model;

/**
 * A system account (notices, visits...) shown in the conversation list.
 */
public class SystemUser {
    private String id;
    private String name;
    private String avatar;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }
}
