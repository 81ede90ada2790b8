/*
 * Pairs a comment id with a status, both strings passed through unchanged and null until set.
 */
package com.dx.prilalia.model;

public class Status {
    private String comment_id;// 评论删除后的id
    private String status;//评论删除后状态

    public String getComment_id() {
        return comment_id;
    }

    public String getStatus() {
        return status;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
