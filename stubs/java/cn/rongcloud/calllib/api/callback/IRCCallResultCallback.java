package cn.rongcloud.calllib.api.callback;

/* Stand-in for the RongCloud CallLib callback type of this name (the SDK is not served): written from its in-tree callers. */
public abstract class IRCCallResultCallback implements IRCCallFailedCallback {

    public abstract void onSuccess();
}
