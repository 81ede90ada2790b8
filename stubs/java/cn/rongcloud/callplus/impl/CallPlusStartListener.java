/* Stand-in for the RongCloud CallPlus listener of this name (the SDK is not served): the outcome of
 * one startCall, as StartCallManager reports it. */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusUser;

import java.util.List;

public interface CallPlusStartListener {

    void onSuccess(String callId);

    void onFailed(RCCallPlusCode code);

    void OnBusyLineUsers(String callId, List<RCCallPlusUser> busyUsers);

    void onBlacklisted(CallErrorCode code, String callId);
}
