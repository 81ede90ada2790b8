/*
 * Pairs a user id with an int like flag. The only constructor takes both values, and the setters
 * can change either one later.
 */
package com.dx.prilalia.model;

public class UserLike {

    private String uid;

    private int is_like;

    public UserLike(String uid, int is_like) {
        this.uid = uid;
        this.is_like = is_like;
    }

    public int getIs_like() {
        return is_like;
    }

    public String getUid() {
        return uid;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
