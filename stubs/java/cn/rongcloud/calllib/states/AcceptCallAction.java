package cn.rongcloud.calllib.states;

import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;

/* Stand-in for the RongCloud CallLib class of this name (the SDK is not served): an accept (or
 * reject) of a pushed call, kept until the call's start signal arrives. */
public final class AcceptCallAction {
    private final String mCallId;
    private final IRCCallResultCallback mCallback;
    private final boolean mAccept;

    public AcceptCallAction(String callId, IRCCallResultCallback callback, boolean accept) {
        mCallId = callId;
        mCallback = callback;
        mAccept = accept;
    }

    public String getCallId() {
        return mCallId;
    }

    public IRCCallResultCallback getCallback() {
        return mCallback;
    }

    public boolean isAccept() {
        return mAccept;
    }
}
