/*
 * Holds the state that the retry machinery reads for one RetryWork under a fixed-number strategy.
 * That state is a counter set through setNumber, a random UUID fixed at construction, an optional
 * tag and retry-count callback, and an interrupted flag. Only the interrupted flag is read and
 * written under the instance lock; the other fields are plain fields changed through their
 * setters.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.FixedNumberStrategy;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

import java.util.UUID;

/**
 * Fixed-number retry strategy bound to a single work.
 */
public final class FixedNumberStrategyImpl extends FixedNumberStrategy {
    /**
     * Count
     */
    private int mRetryNumber = 0;

    /**
     * The business logic interface that the retry library needs
     */
    private final RetryWork mRetryWork;

    /**
     * Identify each work
     */
    private final String mUUID;

    /**
     * Retry count callback
     */
    private IFixedCountRetryCountCallBack mFixedNumberRetryingCallBack;

    /**
     * Whether to terminate, that work will not be executed
     */
    private boolean mInterrupted;

    /**
     * Tag
     */
    private String mTag;

    public FixedNumberStrategyImpl(RetryWork work) {
        mRetryWork = work;
        // A random UUID is drawn once per instance, so two strategies wrapping the same work still
        // get distinct identifiers.
        mUUID = UUID.randomUUID().toString();
    }

    @Override
    public int getCount() {
        return mRetryNumber;
    }

    /**
     * Returns the same counter as getCount; setNumber is its only writer, and it starts at 0.
     */
    public int getNumber() {
        return mRetryNumber;
    }

    @Override
    public IFixedCountRetryCountCallBack getRetryCallBack() {
        return mFixedNumberRetryingCallBack;
    }

    /**
     * No retry listener is attached to this strategy, so callers always receive null here.
     */
    @Override
    public IRetryListener getRetryListener() {
        return null;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public String getUUID() {
        return mUUID;
    }

    @Override
    public RetryWork getWork() {
        return mRetryWork;
    }

    /**
     * Synchronized together with setInterrupted, so a flag set on one thread is seen by the thread
     * that checks it.
     */
    @Override
    public synchronized boolean isInterrupted() {
        return mInterrupted;
    }

    public synchronized void setInterrupted(boolean interrupted) {
        mInterrupted = interrupted;
    }

    public void setNumber(int number) {
        mRetryNumber = number;
    }

    public void setRetryingCallBack(IFixedCountRetryCountCallBack callBack) {
        this.mFixedNumberRetryingCallBack = callBack;
    }

    public void setTag(String tag) {
        mTag = tag;
    }
}
