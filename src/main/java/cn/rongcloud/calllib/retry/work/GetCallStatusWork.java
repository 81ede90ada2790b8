/*
 * Queries the status of one call through CallSignalManager and blocks the retry thread until the
 * signal layer replies. It records the reply as a RetryResults: success clears the retry flag, and
 * a failure is marked retryable when CallUtils.needRetry accepts its code. The caller's callback
 * is optional. When present, it gets successes and non-retryable failures; retryable failures are
 * held back for the retry loop.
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

/**
 * Query the status of a call
 */
public class GetCallStatusWork extends RetryWork {

    private final static String TAG = "GetCallStatusWork";
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final String mCallId;
    private boolean mNeedRetry;

    public GetCallStatusWork(String callId, IRCCallResultDataCallback<String> callback) {
        super(callId, TAG);
        // The class stores callId in a field of its own, and onCall reads that field.
        this.mCallId = callId;
        this.mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        Thread current = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().getCallStatus(mCallId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String string) {
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(current);
                // With a null callback the result is still recorded and only the notification is
                // skipped. The waiting thread is released before the notification.
                if (mCallback != null)
                    mCallback.onSuccess(string);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                // A retryable code is kept as the result object for the retry loop, so the caller
                // hears only of final failures.
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    mResults.setObject(code);
                } else {
                    if (mCallback != null)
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
