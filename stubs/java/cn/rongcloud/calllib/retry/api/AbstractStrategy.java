package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

/* Stand-in for the RongCloud CallLib retry library type of this name (the SDK is not served): written from its in-tree callers. */
public abstract class AbstractStrategy {

    public abstract IRetryListener getRetryListener();

    public abstract String getTag();

    public abstract String getUUID();

    public abstract RetryWork getWork();

    public abstract boolean isInterrupted();
}
