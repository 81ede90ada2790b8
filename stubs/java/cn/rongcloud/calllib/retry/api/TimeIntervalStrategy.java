package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyImpl;

/* Stand-in for the RongCloud CallLib retry library type of this name (the SDK is not served): written from its in-tree callers. */
public abstract class TimeIntervalStrategy extends AbstractStrategy {

    /** Seconds to wait before each attempt. */
    public abstract int[] getInterval();

    public static final class Builder {
        private final TimeIntervalStrategyImpl mStrategy;

        private Builder(RetryWork work) {
            mStrategy = new TimeIntervalStrategyImpl(work);
        }

        public static Builder create(RetryWork work) {
            return new Builder(work);
        }

        public Builder setTag(String tag) {
            mStrategy.setTag(tag);
            return this;
        }

        public Builder setTimeInterval(int[] interval) {
            mStrategy.setInterval(interval);
            return this;
        }

        public Builder setRetryListener(IRetryListener listener) {
            mStrategy.setRetryListener(listener);
            return this;
        }

        public TimeIntervalStrategy build() {
            return mStrategy;
        }
    }
}
