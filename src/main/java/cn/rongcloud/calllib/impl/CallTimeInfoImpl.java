/*
 * Immutable value holder for a call's duration and a flag saying whether that duration should be
 * requested again; both are fixed at construction and returned unchanged by the overridden getters
 * and toString.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallTimeInfo;

public final class CallTimeInfoImpl extends RCCallTimeInfo {

    private final long mDuration;
    private final boolean mNeedToRequestAgain;

    public CallTimeInfoImpl(long duration, boolean needToRequestAgain) {
        mDuration = duration;
        mNeedToRequestAgain = needToRequestAgain;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public boolean getNeedToRequestAgain() {
        return mNeedToRequestAgain;
    }

    @Override
    public String toString() {
        return "CallTimeInfoImpl{" +
                "Duration=" + mDuration +
                ", NeedToRequestAgain=" + mNeedToRequestAgain +
                '}';
    }
}
