/*
 * Receives the result of starting a call: subclasses must implement onSuccess, which gets the new
 * session, and OnBusyLineUsers, which gets the call ID and the busy users. The class adds no code
 * for IRCCallFailedCallback, so whatever that interface requires is left to subclasses.
 */
package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;

import java.util.List;

// 呼叫发起结果回调
public abstract class IRCStartCallResultDataCallback implements IRCCallFailedCallback {

    /**
     * 呼叫会话启动成功
     *
     * @param callSession  会话信息
     *
     */
    public abstract void onSuccess(RCRTCRongCallSession callSession);

    /**
     * 被叫用户有任务导致忙线
     *
     * @param callId 会话 ID
     *
     * @param users  忙线用户列表
     */
    public abstract void OnBusyLineUsers(String callId, List<RCCallUser> users);

    /**
     * Optional and empty by default; it carries the error code and the blacklisted user's ID.
     */
    public void onBlacklisted(CallErrorCode errorCode, String blackUserId) {}

    /**
     * 用户版本支持信息回调
     *
     * @param callId
     * @param userVersionSupportInfoList
     */
    public void onUserVersionSupport(String callId, List<RCUserVersionSupportInfo> userVersionSupportInfoList) {}

}
