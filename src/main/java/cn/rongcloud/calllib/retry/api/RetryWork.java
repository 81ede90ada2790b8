/*
 * Base for one retryable unit of work tied to a call id, tag and sequence id. Subclasses implement
 * onCall. The strategy runner invokes the final call method, which reports the task before onCall
 * and reports the outcome afterwards, including whether a retry is wanted.
 */
package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.utils.CallReportUtil;

/**
 * 重试任务
 */
public abstract class RetryWork {

    protected final String mCallId;
    /**
     * 任务标识
     */
    protected final String TAG;
    /**
     * 任务序列号
     */
    protected final String mSequenceId;

    public RetryWork(String callId, String tag, String sequenceId) {
        this.mCallId = callId;
        TAG = tag;
        mSequenceId = sequenceId;
    }

    public RetryWork(String callId, String tag) {
        this(callId, tag, "");
    }

    public final RetryResults call() {
        CallReportUtil.libTask("(CP)WorkTask", "callId|tag|sequenceId", mCallId, TAG, mSequenceId);
        RetryResults status = onCall();
        // A null result is logged as not needing a retry, matching how the runner treats it.
        CallReportUtil.libRes(
                "(CP)WorkTask", "callId|tag|sequenceId|isRetry", mCallId, TAG, mSequenceId, status != null && status.isNeedRetry());
        return status;
    }

    public abstract RetryResults onCall();

    public String getCallId() {
        return mCallId;
    }

    public String getSequenceId() {
        return mSequenceId;
    }

    public String getTAG() {
        return TAG;
    }
}
