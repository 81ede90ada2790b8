/*
 * Holds the badge data for a message index. There are four categories (my likes, likes received,
 * interactions and weixin), and each carries a red_dot value and a total. All eight values are
 * Strings, kept exactly as received, so showing a dot or a count means checking or parsing the
 * text. A missing key leaves that field null.
 */
package com.dx.prilalia.model;

public class MsgIndexInfo {
    private String my_like_total;
    /**
     * Each red_dot field sits next to a total field for the same category; the two are set
     * independently, and nothing here keeps them consistent.
     */
    private String my_like_red_dot;
    private String like_me_red_dot;
    private String like_me_total;
    private String interact_red_dot;
    private String interact_total;
    private String weixin_red_dot;
    private String weixin_total;

    public String getInteract_red_dot() {
        return interact_red_dot;
    }

    public String getInteract_total() {
        return interact_total;
    }

    public String getLike_me_red_dot() {
        return like_me_red_dot;
    }

    public String getLike_me_total() {
        return like_me_total;
    }

    public String getMy_like_red_dot() {
        return my_like_red_dot;
    }

    public String getMy_like_total() {
        return my_like_total;
    }

    public String getWeixin_red_dot() {
        return weixin_red_dot;
    }

    public String getWeixin_total() {
        return weixin_total;
    }

    public void setInteract_red_dot(String interact_red_dot) {
        this.interact_red_dot = interact_red_dot;
    }

    public void setInteract_total(String interact_total) {
        this.interact_total = interact_total;
    }

    public void setLike_me_red_dot(String like_me_red_dot) {
        this.like_me_red_dot = like_me_red_dot;
    }

    public void setLike_me_total(String like_me_total) {
        this.like_me_total = like_me_total;
    }

    public void setMy_like_red_dot(String my_like_red_dot) {
        this.my_like_red_dot = my_like_red_dot;
    }

    public void setMy_like_total(String my_like_total) {
        this.my_like_total = my_like_total;
    }

    public void setWeixin_red_dot(String weixin_red_dot) {
        this.weixin_red_dot = weixin_red_dot;
    }

    public void setWeixin_total(String weixin_total) {
        this.weixin_total = weixin_total;
    }
}
