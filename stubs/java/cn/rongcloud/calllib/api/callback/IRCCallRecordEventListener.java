package cn.rongcloud.calllib.api.callback;

/* Stand-in for the RongCloud CallLib callback type of this name (the SDK is not served): written from its in-tree callers. */
public abstract class IRCCallRecordEventListener {

    /** A call record was read on another device of the user. */
    public void onCallRecordReadStatus(String callId, String messageUId) {}
}
