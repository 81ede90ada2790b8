/*
 * Sends a ring signal for a call through CallSignalManager and waits on the calling thread until
 * the reply arrives. Each attempt uses the inherited sequence and call ids. The callback stores
 * whether to retry in the shared RetryResults, then sets done and unparks the waiting thread. The
 * room id from a success, or a non-retryable error, goes to the caller's callback, while retryable
 * errors are left for the retry runner.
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

public class RingCallWork extends RetryWork {

    private static final String TAG = "RingCallWork";
    private final IRCCallResultDataCallback<String> mCallback;
    private boolean mNeedRetry;
    private final RetryResults mResults;

    public RingCallWork(String callId, IRCCallResultDataCallback<String> callback) {
        super(callId, TAG, CallUtils.randomUUID());
        this.mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance()
                .ringCall(
                        mSequenceId,
                        mCallId,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String roomId) {
                                // Releasing the waiter before notifying the caller means onCall
                                // can return while onSuccess is still executing.
                                mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                                mCallback.onSuccess(roomId);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // Only codes that needRetry accepts are kept for another attempt.
                                // Other codes are final and reach the caller immediately.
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
        // Waits for the callback, rechecking done after each wakeup. A permit left by an early
        // unpark makes park return immediately.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }


}
