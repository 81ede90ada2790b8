/*
 * Asks the signalling server to join an existing call and waits on the calling thread until the
 * reply comes back. Each attempt sends the inherited sequence and call ids. The callback records
 * in the shared RetryResults whether to retry, then sets done and unparks the waiter. A joined
 * room id or a non-retryable error goes to the caller's callback, and retryable errors stay in the
 * results for the runner.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class JoinCallWork extends RetryWork {

    private static final String TAG = "JoinCallWork";
    private final IRCCallResultDataCallback<String> mCallback;
    private boolean mNeedRetry;
    private final RetryResults mResults;

    public JoinCallWork(String callId, IRCCallResultDataCallback<String> callback) {
        super(callId, TAG, CallUtils.randomUUID());
        this.mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance()
                .joinCall(
                        mSequenceId,
                        mCallId,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String roomId) {
                                // Releasing the waiter first means onCall may return before the
                                // caller's onSuccess has finished.
                                mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                                mCallback.onSuccess(roomId);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // Only errors that needRetry accepts are kept for another attempt.
                                // Any other error is final and is reported to the caller.
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc", mCallId, errorCode.getValue(), mNeedRetry, TAG);
                                mResults.setNeedRetry(mNeedRetry);

                                if (mNeedRetry) {
                                    mResults.setObject(errorCode);
                                } else {
                                    mCallback.onFailed(errorCode);
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // Waits for the callback, rechecking done after each wakeup. Interruption ends the wait
        // with whatever the results hold.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
