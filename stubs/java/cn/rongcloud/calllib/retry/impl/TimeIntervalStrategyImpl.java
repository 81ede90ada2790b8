/* Stand-in for the RongCloud CallLib retry library type of this name (the SDK is not served): written from its in-tree callers. */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

import java.util.UUID;

public final class TimeIntervalStrategyImpl extends TimeIntervalStrategy {
    private final RetryWork mRetryWork;
    private final String mUUID;
    private int[] mInterval = new int[]{0};
    private IRetryListener mRetryListener;
    private boolean mInterrupted;
    private String mTag;

    public TimeIntervalStrategyImpl(RetryWork work) {
        mRetryWork = work;
        mUUID = UUID.randomUUID().toString();
    }

    @Override
    public int[] getInterval() {
        return mInterval;
    }

    public void setInterval(int[] interval) {
        mInterval = interval;
    }

    @Override
    public IRetryListener getRetryListener() {
        return mRetryListener;
    }

    public void setRetryListener(IRetryListener listener) {
        mRetryListener = listener;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    public String getUUID() {
        return mUUID;
    }

    @Override
    public RetryWork getWork() {
        return mRetryWork;
    }

    @Override
    public synchronized boolean isInterrupted() {
        return mInterrupted;
    }

    public synchronized void setInterrupted(boolean interrupted) {
        mInterrupted = interrupted;
    }
}
