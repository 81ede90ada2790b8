/*
 * Mutable holder for one gift entry with ids, goods name and count, a creation time, a time
 * description, the nested XUser and a separate userid. It only stores and returns what is set, and
 * it never parses, checks or syncs one field with another.
 */
package com.dx.prilalia.model;

public class GiftRecord {

    private String createdAt;
    /**
     * The count is kept as text, so a caller that needs a number must parse it and handle a null
     * or non-numeric value.
     */
    private String goodsCount;
    private String goodsName;
    private String goodsid;
    private String headImage;
    private String id;
    private String timeDesc;
    /**
     * Both the nested user object and the plain userid are stored, and nothing here makes them
     * agree.
     */
    private XUser user;
    private String userid;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public XUser getUser() {
        return user;
    }

    public String getUserid() {
        return userid;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public void setUser(XUser user) {
        this.user = user;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
