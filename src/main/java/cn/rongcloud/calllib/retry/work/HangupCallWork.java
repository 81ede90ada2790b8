/*
 * Asks the signalling server to hang up a call and blocks the calling thread until the reply
 * arrives, so the retry runner can decide whether to try again. The reason and extension given at
 * construction are resent unchanged on every attempt. The outcome is reported only through the
 * returned RetryResults; there is no caller callback.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.util4.Mappings;

// 离开房间
public class HangupCallWork extends RetryWork {

    private final CallExtension mCallExtension;
    private final RCCallReason mReason;
    private boolean mNeedRetry;
    private final RetryResults mResults = new RetryResults();

    /**
     * The caller supplies the log TAG, and desc is joined to a fixed prefix to label this work.
     */
    public HangupCallWork(
            String callId, String TAG, RCCallReason reason, String desc, CallExtension extension) {
        super(TAG, Mappings.concatTwo("HangupCallWork_", desc), callId);
        this.mReason = reason;
        this.mCallExtension = extension;
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance()
                .hangUpCall(
                        mSequenceId,
                        mCallId,
                        mReason.getValue(),
                        mCallExtension,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String roomId) {
                                // A successful hang-up needs no further attempts. The room id in
                                // the reply is not used.
                                mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // A retryable failure keeps its error code in the results for the
                                // runner. A non-retryable one ends the work with only the log line
                                // as a report.
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc", mCallId, errorCode.getValue(), mNeedRetry, TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                if (mNeedRetry) {
                                    mResults.setObject(errorCode);
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // Parks until a callback sets done or the thread is interrupted, rechecking after spurious
        // wakeups. If the callback already ran, the leftover permit or the set flag lets this
        // return at once.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }

}
