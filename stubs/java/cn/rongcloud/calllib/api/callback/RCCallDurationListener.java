package cn.rongcloud.calllib.api.callback;

/* Stand-in for the RongCloud CallLib listener of this name (the SDK is not served): hears the call's duration. */
public abstract class RCCallDurationListener {

    /** Seconds since the call was connected. */
    public abstract void onDuration(long duration);
}
