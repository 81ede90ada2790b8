/*
 * Pairs a friend application id with a title, both held as Strings, behind plain getters and
 * setters.
 */
package com.dx.prilalia.model;

public class AddFriendContent {
    private String friend_apply_id;
    private String title;

    public String getFriend_apply_id() {
        return this.friend_apply_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setFriend_apply_id(String friend_apply_id) {
        this.friend_apply_id = friend_apply_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
