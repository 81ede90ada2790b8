/*
 * Immutable holder of per-user details about a call: call id, target user id, extra text, that
 * user's session status and the end reason, all set once in the constructor. userId has no getter
 * and is read only by toString.
 */
package cn.rongcloud.calllib.signal.bean;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;

public final class CallExtraInfo {
    /** 通话ID */
    private final String callId;

    /** 目标userId */
    private final String userId;

    /** 目标userId的额外信息 */
    private final String extra;

    /** 目标userId的会话状态 */
    private final RCCallUserSessionStatus userSessionStatus;

    /** 结束通话的原因 */
    private final RCCallReason endCallReason;

    /**
     * No argument is checked, so any field may be null.
     */
    public CallExtraInfo(String callId, String userId, String extra, RCCallUserSessionStatus userSessionStatus, RCCallReason endCallReason) {
        this.callId = callId;
        this.userId = userId;
        this.extra = extra;
        this.userSessionStatus = userSessionStatus;
        this.endCallReason = endCallReason;
    }

    /**
     * 获取通话ID
     *
     * @return 通话ID
     */
    public String getCallId() {
        return callId;
    }

    /**
     * 获取结束通话的原因
     *
     * @return 结束通话的原因
     */
    public RCCallReason getEndCallReason() {
        return endCallReason;
    }

    /**
     * 获取额外信息
     *
     * @return 额外信息
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 获取用户会话状态
     *
     * @return 用户会话状态
     */
    public RCCallUserSessionStatus getUserSessionStatus() {
        return userSessionStatus;
    }

    @Override
    public String toString() {
        // Null enums print as "null" instead of calling name() on them; non-null enums print their
        // declared constant name.
        return "CallExtraInfo{" +
                "callId='" + callId + '\'' +
                ", userId='" + userId + '\'' +
                ", extra='" + extra + '\'' +
                ", userSessionStatus=" + (userSessionStatus == null ? "null" : userSessionStatus.name()) +
                ", endCallReason=" + (endCallReason == null ? "null" : endCallReason.name()) +
                '}';
    }
}
