// Stand-in for RongCloud IMKit's io.rong.imkit.userinfo.model.GroupUserInfo (not served here).
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
