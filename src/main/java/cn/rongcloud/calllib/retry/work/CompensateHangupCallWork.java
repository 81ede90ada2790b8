/*
 * Sends a hang-up with reason IDLE for one call through CallSignalManager, attaching a
 * CallExtension that carries the client call id. It then blocks the retry thread until the signal
 * layer replies and turns the reply into a RetryResults. A success clears the retry flag. A
 * failure code that CallUtils.needRetry accepts is stored for the retry loop, and any other
 * failure is passed to the caller's callback.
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

/**
 * Hang up the call with reason IDLE
 */
public class CompensateHangupCallWork extends RetryWork {

    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final CallExtension mCallExtension;
    private final int mRCCallReason;
    private boolean mNeedRetry;

    /**
     * The tag is built from both ids with fixed labels, so works for different client call ids on
     * the same call carry different tags.
     */
    private static String makeTAG(String callId, String clientCallId) {
        return Mappings.concatFour(
                "CompensateHangupCallWork__callId : ",
                callId,
                "__clientCallId : ",
                clientCallId);
    }

    public CompensateHangupCallWork(String callId, String clientCallId, IRCCallResultDataCallback<String> callback) {
        // A random UUID is passed as the third argument. onCall sends mSequenceId, a field this
        // class inherits rather than declares.
        super(callId, makeTAG(callId, clientCallId), CallUtils.randomUUID());
        this.mCallback = callback;
        this.mResults = new RetryResults();
        // The extension starts from two null arguments and is then given the client call id paired
        // with the call id.
        this.mCallExtension = new CallExtension(null, null);
        mCallExtension.setClientCallId(clientCallId, callId);
        // The reason is fixed to IDLE and converted to its int value once, so every attempt sends
        // the same reason.
        mRCCallReason = RCCallReason.IDLE.getValue();
    }

    @Override
    public RetryResults onCall() {
        Thread current = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().hangUpCall(mSequenceId, mCallId, mRCCallReason, mCallExtension, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String string) {
                mResults.setNeedRetry(false);
                done.set(true);
                // The waiting thread is released before the caller's callback runs, so onCall may
                // return while onSuccess is still executing.
                LockSupport.unpark(current);
                mCallback.onSuccess(string);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    mResults.setObject(code);
                } else {
                    mCallback.onFailed(code);
                }
                done.set(true);
                LockSupport.unpark(current);
            }
        });
        // Loops on the done flag because park can return without a matching unpark. An interrupt
        // ends the wait early, and the result is returned as it stands.
        while (!done.get() && !current.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
