/*
 * Fetches downstream signal data for one call by sequence id through CallSignalManager and blocks
 * the retry thread until the reply arrives. Success clears the retry flag and forwards the string
 * to the caller. A failure is marked retryable when CallUtils.needRetry accepts its code, and in
 * that case the code is stored for the retry loop instead of being reported. The callback may be
 * null, and notifications are then skipped.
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
 * Fetch downstream call signal data by sequence id
 */
public class GetDownDataBySeqId extends RetryWork {

    private final static String TAG = "GetDownDataBySeqId";
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final String mSeqId;
    private boolean mNeedRetry;

    public GetDownDataBySeqId(String callId, String seqId, IRCCallResultDataCallback<String> callback) {
        // The sequence id is passed to the superclass and also kept in mSeqId, which onCall sends
        // together with the call id.
        super(callId, TAG, seqId);
        this.mCallback = callback;
        this.mResults = new RetryResults();
        this.mSeqId = seqId;
    }

    @Override
    public RetryResults onCall() {
        Thread current = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().getDownDataBySeqId(mCallId, mSeqId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String string) {
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(current);
                // The waiting thread is already released at this point. With a null callback only
                // the notification is skipped, and the result is still set.
                if (mCallback != null)
                    mCallback.onSuccess(string);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                // Retryable codes are stored as the result object and withheld from the caller;
                // the rest are reported if a callback exists.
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
