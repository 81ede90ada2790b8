package cn.rongcloud.calllib.retry.api;

/* Stand-in for the RongCloud CallLib retry library type of this name (the SDK is not served): written from its in-tree callers. */
public class RetryResults {
    private boolean mNeedRetry;
    private Object mObject;

    public boolean isNeedRetry() {
        return mNeedRetry;
    }

    public void setNeedRetry(boolean needRetry) {
        mNeedRetry = needRetry;
    }

    /** What the last attempt produced (a result or an error), handed to the listener. */
    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }
}
