/*
 * Reads the pre-call check result for a one-to-one call from a JSON object into immutable fields.
 * Integer flags count as true only when their value is exactly 1, so a missing key (read as -1), 0
 * or any other number yields false. For example, {"toUserSupport":1,"toUserInBlock":0} gives
 * invitedUserSupportsNewCall true and invitedUserOnTheBlacklist false. The same input gives
 * currentUserIsUsingOldCall false because oldVersionCall is absent.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;

import org.json.JSONObject;

public final class RCSingleCallPreParamsImpl extends RCSingleCallPreParams{

    private final boolean mInvitedUserSupportsNewCall;
    private final boolean mInvitedUserOnTheBlacklist;
    private final boolean mCurrentUserIsUsingOldCall;
    private final String mOnCallDeviceId;
    private final RCHasCallStatus mCurrentUserHasCallStatus;
    private final String mRoomIdOfOldCall;

    /**
     * The string fields use optString, so absent keys give an empty string rather than null, while
     * a missing userCallStage falls back to -1 before RCHasCallStatus maps it.
     */
    public RCSingleCallPreParamsImpl(JSONObject jsonObject) {
        //自己的呼叫状态
        mCurrentUserHasCallStatus = RCHasCallStatus.getHasCallStatus(jsonObject.optInt("userCallStage", -1));
        //自己是否旧版本呼叫中
        mCurrentUserIsUsingOldCall = jsonObject.optInt("oldVersionCall", -1) == 1;
        //对方是否支持新版本呼叫
        mInvitedUserSupportsNewCall = jsonObject.optInt("toUserSupport", -1) == 1;
        //对方是否在黑名单中
        mInvitedUserOnTheBlacklist = jsonObject.optInt("toUserInBlock", -1) == 1;
        //oldRoomId
        mRoomIdOfOldCall = jsonObject.optString("oldRoomId");
        //正在旧版本呼叫的设备 id
        mOnCallDeviceId = jsonObject.optString("onCallDeviceId");
    }

    @Override
    public boolean currentUserIsUsingOldCall() {
        return mCurrentUserIsUsingOldCall;
    }

    @Override
    public RCHasCallStatus getCurrentUserHasCallStatus() {
        return mCurrentUserHasCallStatus;
    }

    @Override
    public String getOnCallDeviceId() {
        return mOnCallDeviceId;
    }

    @Override
    public String getRoomIdOfOldCall() {
        return mRoomIdOfOldCall;
    }

    @Override
    public boolean invitedUserOnTheBlacklist() {
        return mInvitedUserOnTheBlacklist;
    }

    @Override
    public boolean invitedUserSupportsNewCall() {
        return mInvitedUserSupportsNewCall;
    }

    @Override
    public String toString() {
        // Prints "null" for a missing status so that name() is never called on null; the booleans
        // and strings are printed directly.
        return "RCSingleCallPreParamsImpl{" +
                "currentUserHasCallStatus=" + (mCurrentUserHasCallStatus == null ? "null" : mCurrentUserHasCallStatus.name()) +
                ", currentUserIsUsingOldCall=" + mCurrentUserIsUsingOldCall +
                ", invitedUserSupportsNewCall=" + mInvitedUserSupportsNewCall +
                ", invitedUserOnTheBlacklist=" + mInvitedUserOnTheBlacklist +
                ", roomIdOfOldCall=" + mRoomIdOfOldCall +
                ", onCallDeviceId=" + mOnCallDeviceId +
                '}';
    }
}
