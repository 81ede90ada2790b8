/*
 * Holds one system message: title, content, three timestamps as raw strings, the owning user, and
 * a target page type with its id. Accessors pass values straight through, and no date parsing
 * happens here.
 */
package com.dx.prilalia.model;

public class SystemMsg {
    private String content;//消息內容
    private String created_at;//消息创建时间
    /**
     * Typed Object, so it holds whatever the parser produced; check its runtime type before
     * casting.
     */
    private Object deleted_at;//消息删除时间
    /**
     * A boxed Long that is null when absent; unboxing it into a long, as in long x = getId(), then
     * throws NullPointerException.
     */
    private Long id;//消息id
    private String target_id;//跳转模块对应id
    /**
     * An int, so a missing value reads as 0, the same as an explicit 0.
     */
    private int target_page;//跳转模块类型
    private String title;//消息标题
    private String updated_at;//消息更新时间
    private String user_id;//用户id

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public Long getId() {
        return id;
    }

    public String getTarget_id() {
        return target_id;
    }

    public int getTarget_page() {
        return target_page;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_page(int target_page) {
        this.target_page = target_page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
