/*
 * Holds the id and nickname of an inviting user, built either from explicit values or from a JSON
 * object, and exposes them read-only through the overridden getters and toString.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCInviteUser;

import org.json.JSONObject;

public final class InviteUserInfoImpl extends RCInviteUser {
    private final String mInviteUserId;
    private final String mInviteUserNickName;

    public InviteUserInfoImpl(String inviteUserId, String inviteUserNickName) {
        mInviteUserId = inviteUserId;
        mInviteUserNickName = inviteUserNickName;
    }

    /**
     * Keys that are absent give empty strings rather than null.
     */
    public InviteUserInfoImpl(JSONObject object) {
        mInviteUserId = object.optString("inviteUserId");
        mInviteUserNickName = object.optString("inviteUserNickName");
    }

    @Override
    public String getInviteUserId() {
        return mInviteUserId;
    }

    @Override
    public String getInviteUserNickName() {
        return mInviteUserNickName;
    }

    @Override
    public String toString() {
        return "InviteUserInfoImpl{" +
                "InviteUserId='" + mInviteUserId + '\'' +
                ", InviteUserNickName='" + mInviteUserNickName + '\'' +
                '}';
    }
}
