/*
 * Carries five fields: a type string, a user_id, a follower_config_id, a box_style code and a
 * top_reply_expiration_time kept as text.
 */
package com.dx.prilalia.model;

public class FollowerMsg {
    private int box_style;
    private int follower_config_id;
    /**
     * The expiration time stays a string, so any parsing or comparison with the clock happens
     * outside this class.
     */
    private String top_reply_expiration_time;
    private String type;
    private String user_id;

    public int getBox_style() {
        return box_style;
    }

    public int getFollower_config_id() {
        return follower_config_id;
    }

    public String getTop_reply_expiration_time() {
        return top_reply_expiration_time;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setBox_style(int box_style) {
        this.box_style = box_style;
    }

    public void setFollower_config_id(int follower_config_id) {
        this.follower_config_id = follower_config_id;
    }

    public void setTop_reply_expiration_time(String top_reply_expiration_time) {
        this.top_reply_expiration_time = top_reply_expiration_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
