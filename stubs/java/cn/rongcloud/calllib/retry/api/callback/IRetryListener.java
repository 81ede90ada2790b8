package cn.rongcloud.calllib.retry.api.callback;

/* Stand-in for the RongCloud CallLib retry library type of this name (the SDK is not served): written from its in-tree callers. */
public abstract class IRetryListener {

    /** The attempts ran out while the work still asked for a retry. */
    public abstract void onComplete(Object object);

    /** The strategy was stopped before its next attempt. */
    public void onInterrupt() {
    }
}
