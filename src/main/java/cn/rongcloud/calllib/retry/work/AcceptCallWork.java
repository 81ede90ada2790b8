/*
 * Sends an accept for one call through CallSignalManager and blocks the retry thread until the
 * signal layer answers, turning the answer into a RetryResults. The sequence id is generated once
 * per work, so every attempt made by this instance reuses it. If CallUtils.needRetry marks a
 * failure code as retryable, that failure is kept in the result for the retry loop and does not
 * reach the caller's callback; every other outcome is delivered to the callback.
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

import app.util4.Mappings;

/**
 * Accept a call with retry mechanism
 */
public class AcceptCallWork extends RetryWork {

    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final String mSequenceId;
    private final String mExtra;
    private boolean mNeedRetry;

    public AcceptCallWork(String callId, String extra, IRCCallResultDataCallback<String> callback) {
        // The tag is the callId joined to the AcceptCallWork__ label, and an empty string is
        // passed as the third argument. The sequence id actually sent lives in this class.
        super(callId, Mappings.concatTwo("AcceptCallWork__", callId), "");
        this.mCallback = callback;
        this.mResults = new RetryResults();
        this.mSequenceId = CallUtils.randomUUID();
        this.mExtra = extra;
    }

    @Override
    public RetryResults onCall() {
        Thread current = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().acceptCall(mSequenceId, mCallId, mExtra, new IRCCallResultDataCallback<String>() {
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
                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc", mCallId, code.getValue(), mNeedRetry, TAG);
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
        // also ends the wait, and in that case the result is returned as it stands.
        while (!done.get() && !current.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
