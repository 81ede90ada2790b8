/*
 * Sends a call status update carrying the given user session status, through
 * CallSignalManager.statusUpCall, as a blocking retry step. onCall parks the thread until the
 * callback answers. The callback sets mResults' retry flag. A retryable failure keeps its code in
 * mResults; a success or any other failure goes to the caller's callback.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * @Describe 超时结束任务
 */
public class TimeoutWork extends RetryWork {
    /**
     * Serves both as the description given to the base class and as the tag in this work's error
     * log.
     */
    private static final String TAG = "TimeoutWork";

    private boolean mNeedRetry;
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final RCCallUserSessionStatus mUserSessionStatus;

    public TimeoutWork(
            String callId,
            RCCallUserSessionStatus userSessionStatus,
            IRCCallResultDataCallback<String> callback) {
        // A random sequence id is made once per work, so retries of the same timeout reuse it.
        super(callId, TAG, CallUtils.randomUUID());
        this.mCallback = callback;
        this.mResults = new RetryResults();
        this.mUserSessionStatus = userSessionStatus;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        // A new flag each attempt, checked by the wait loop; its atomic write orders the mResults
        // updates before the return.
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance()
                .statusUpCall(
                        mSequenceId,
                        mCallId,
                        mUserSessionStatus,
                        new IRCCallResultDataCallback<String>() {

                            @Override
                            public void onSuccess(String callId) {
                                // The result is finished and the thread released before the
                                // caller's onSuccess, so onCall may return before the caller is
                                // notified.
                                TimeoutWork.this.mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                                mCallback.onSuccess(callId);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError(
                                        "CallProcessLog",
                                        "callId|code|needRetry|desc",
                                        mCallId,
                                        errorCode.getValue(),
                                        mNeedRetry,
                                        TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                // Retryable failures are kept from the caller with the code stored
                                // for the retry layer; all others are reported now.
                                if (mNeedRetry) {
                                    mResults.setObject(errorCode);
                                } else {
                                    mCallback.onFailed(errorCode);
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // Loops to survive spurious wakeups; if unpark ran first, the permit makes park return at
        // once. Interruption ends the wait and returns mResults possibly without an outcome.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
