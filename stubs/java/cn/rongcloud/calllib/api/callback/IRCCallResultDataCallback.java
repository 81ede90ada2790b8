package cn.rongcloud.calllib.api.callback;

/* Stand-in for the RongCloud CallLib callback type of this name (the SDK is not served): written from its in-tree callers. */
public abstract class IRCCallResultDataCallback<T> implements IRCCallFailedCallback {

    public abstract void onSuccess(T data);

    /** A failure that still carries a value; by default only the error counts. */
    public void onFailed(T data, cn.rongcloud.calllib.api.CallErrorCode errorCode) {
        onFailed(errorCode);
    }
}
