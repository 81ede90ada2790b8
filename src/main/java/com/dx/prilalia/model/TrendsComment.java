/*
 * Holds one comment parsed by Gson, with its replies nested in reply_lists as objects of the same
 * type, plus in-place counter edits for likes and reply count. Unlike Trends, like_count here is
 * an int, so the counters need no parsing or formatting.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendsComment {

    private String comment_id;
    @SerializedName("content")
    private String comment_content;
    private String user_id;      // 评论人ID
    private String user_nickname;
    private String user_avatar;
    private String created_at;
    /**
     * The JSON key likes_number fills like_count; the other fields, isReply included, have no
     * annotation and use their own names as keys.
     */
    @SerializedName("likes_number")
    private int like_count;
    private String is_like;
    private String trend_id;
    private String to_user_id;
    private int comments_number;   // 该评论被回复了几次
    /**
     * Holds TrendsComment objects, so replies can nest to any depth the data has; it stays null
     * when the key is absent.
     */
    private List<TrendsComment> reply_lists;
    private String id;
    /**
     * The getter is isReply() and the setter setReply(), while Gson uses the field name isReply as
     * the JSON key.
     */
    private boolean isReply;

    /**
     * Only raises the count by one; it adds nothing to reply_lists, so the two can differ.
     */
    public void addComments_number() {
        this.comments_number++;
    }

    /**
     * No upper bound: at Integer.MAX_VALUE the increment wraps to a negative number.
     */
    public void add_Like_count() {
        this.like_count++;
    }

    /**
     * Decrements and then clamps, e.g. 0 becomes -1 and is reset to 0, so repeated unlikes never
     * go below zero.
     */
    public void del_Like_count() {
        this.like_count--;
        if (like_count < 0) {
            like_count = 0;
        }
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_id() {
        return comment_id;
    }

    public int getComments_number() {
            return comments_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getIs_like() {
        return is_like;
    }

    public int getLike_count() {
        return like_count;
    }

    public List<TrendsComment> getReply_lists() {
        return reply_lists;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getTrend_id() {
        return trend_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public boolean isReply() {
        return isReply;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setComments_number(int comments_number) {
        this.comments_number = comments_number;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    public void setReply_lists(List<TrendsComment> reply_lists) {
        this.reply_lists = reply_lists;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setTrend_id(String trend_id) {
        this.trend_id = trend_id;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
