package cn.rongcloud.calllib.utils.lifecy;

import cn.rongcloud.calllib.api.RCCallSessionStatus;

/* Stand-in for the RongCloud CallLib listener of this name (the SDK is not served): the periodic
 * pull of the call's state brought data. */
public interface ICallPullKvMsgEvery30sCompletedListener {
    void onData(String currentCallId, RCCallSessionStatus currentStatus, String desc, String targetCallId);
}
