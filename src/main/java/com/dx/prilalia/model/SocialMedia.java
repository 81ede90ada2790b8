/*
 * Holds five profile link strings, one per site, passed through accessors with no checks on
 * format.
 */
package com.dx.prilalia.model;

public class SocialMedia {
    /**
     * Each field stays null until set, so callers test for null or empty before opening a link;
     * nothing here trims or validates the text.
     */
    private String bilibili;//bilibili 主页链接
    private String douyin;//抖音主页链接
    private String kuaishou;//快手主页链接
    private String weibo;//微博个人主页链接
    private String xiaohongshu;//小红书个人主页链接

    public String getBilibili() {
        return bilibili;
    }

    public String getDouyin() {
        return douyin;
    }

    public String getKuaishou() {
        return kuaishou;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getXiaohongshu() {
        return xiaohongshu;
    }

    public void setBilibili(String bilibili) {
        this.bilibili = bilibili;
    }

    public void setDouyin(String douyin) {
        this.douyin = douyin;
    }

    public void setKuaishou(String kuaishou) {
        this.kuaishou = kuaishou;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public void setXiaohongshu(String xiaohongshu) {
        this.xiaohongshu = xiaohongshu;
    }
}
