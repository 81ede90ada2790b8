package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;

/* Stand-in for the RongCloud CallLib callback type of this name (the SDK is not served): written from its in-tree callers. */
public abstract class IRCHangupCallback {

    public abstract void onSuccess(String callId);

    public abstract void onFailed(String callId, CallErrorCode errorCode);
}
