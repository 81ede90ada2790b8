package com.dx.prilalia.model;

/**
 * A user the call matcher found.
 */
public class MatchUser {
    private String id;
    private String user_id;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }
}
