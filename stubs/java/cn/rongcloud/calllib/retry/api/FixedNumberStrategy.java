package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;

/* Stand-in for the RongCloud CallLib retry library type of this name (the SDK is not served): the members its in-tree implementation provides. */
public abstract class FixedNumberStrategy extends AbstractStrategy {

    public abstract int getCount();

    public abstract IFixedCountRetryCountCallBack getRetryCallBack();

    public abstract IRetryListener getRetryListener();

    public abstract String getTag();

    public abstract String getUUID();

    public abstract RetryWork getWork();

    public abstract boolean isInterrupted();
}
