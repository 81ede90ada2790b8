package cn.rongcloud.calllib.api.callback;

/* Stand-in for the RongCloud CallLib callback type of this name (the SDK is not served): written from its in-tree callers. */
public abstract class IRCCallTimeStampListener {

    /** The call's start time as the server recorded it. */
    public abstract void onCallStartTimeFromServer(long timeStamp);

    /** When the server saw the call's first frame. */
    public void onCallFirstFrameTimeFromServer(long timeStamp) {}
}
