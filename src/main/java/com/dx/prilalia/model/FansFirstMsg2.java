/*
 * Pairs a follower_name with a nickname as two plain string fields, bound to keys of the same
 * names; both are null until set.
 */
package com.dx.prilalia.model;

public class FansFirstMsg2 {
    private String follower_name;
    private String nickname;

    public String getFollower_name() {
        return follower_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setFollower_name(String follower_name) {
        this.follower_name = follower_name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
