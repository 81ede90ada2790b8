package cn.rongcloud.calllib.retry.api.callback;

/* Stand-in for the RongCloud CallLib retry library type of this name (the SDK is not served): written from its in-tree callers. */
public interface IFixedCountRetryCountCallBack {

    /** Attempt number (from 1) of total - 1 attempts, for the strategy of this tag. */
    void execute(int attempt, int total, String tag);
}
