/*
 * Reports to the signalling server the time at which the first stream frame was ready, waiting on
 * the calling thread for the reply. The ready time fixed at construction is resent on every
 * attempt along with the inherited sequence and call ids. The callback writes the retry decision
 * into the shared RetryResults, sets done and unparks the waiter. Success and non-retryable
 * failures are forwarded to the caller's callback.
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

public class ReportFirstFrameWork extends RetryWork {

    private static final String TAG = "ReportFirstFrameWork";
    /**
     * This value is sent unchanged on every attempt; it is not re-read per retry.
     */
    private final long mStreamReadyTime;
    private final IRCCallResultDataCallback<String> mResultDataCallback;
    private boolean mNeedRetry;
    private final RetryResults mResults;

    public ReportFirstFrameWork(String roomId, long streamReadyTime, IRCCallResultDataCallback<String> callback) {
        super(roomId, TAG, CallUtils.randomUUID());
        this.mResultDataCallback = callback;
        this.mResults = new RetryResults();
        this.mStreamReadyTime = streamReadyTime;
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().reportFirstFrame(mSequenceId, mCallId, mStreamReadyTime, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String callId) {
                // The waiter is released first, so onCall may return before the caller's onSuccess
                // has run.
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(currentThread);
                mResultDataCallback.onSuccess(callId);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                // Retryable codes are stored for another attempt. Any other code ends the work and
                // is reported to the caller.
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    mResults.setObject(code);
                } else {
                    mResultDataCallback.onFailed(code);
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }
        });
        // Parks until the reply sets done or the thread is interrupted, looping over spurious
        // wakeups.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }

}
