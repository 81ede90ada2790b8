/*
 * Fetches timestamp data for one call through getCallTimeData2, blocks the retry thread until the
 * reply arrives, and passes the RCCallTimeStampInfo straight to the caller. A successful reply
 * whose getNeedToRequestAgain is true still marks the result for retry with CallErrorCode.UNKNOWN.
 * If the work then runs again, the callback can receive onSuccess more than once. Failure codes
 * that CallUtils.needRetry accepts are held for the retry loop instead of reaching the callback.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallTimeStampInfo;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class CallTimeStampWork extends RetryWork {

    private boolean mNeedRetry;
    private final IRCCallResultDataCallback<RCCallTimeStampInfo> mCallback;
    private final RetryResults mResults;

    public CallTimeStampWork(String callId, IRCCallResultDataCallback<RCCallTimeStampInfo> callback) {
        // The tag carries a new id from CallUtils.makeCallId rather than the callId argument, so
        // each instance gets its own tag.
        super(callId, "CallTimeStampWork__UUID : " + CallUtils.makeCallId());
        this.mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        Thread current = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        RCRTCCallClient.getInstance().getCallTimeData2(mCallId, new IRCCallResultDataCallback<RCCallTimeStampInfo>() {
            @Override
            public void onSuccess(RCCallTimeStampInfo rcCallTimeInfo) {
                // The caller receives the data before the retry decision is recorded, so the value
                // is delivered even when another request follows.
                mCallback.onSuccess(rcCallTimeInfo);
                mResults.setNeedRetry(rcCallTimeInfo.getNeedToRequestAgain());
                if (rcCallTimeInfo.getNeedToRequestAgain()) {
                    mResults.setObject(CallErrorCode.UNKNOWN);
                }
                done.set(true);
                LockSupport.unpark(current);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                // Only non-retryable codes reach the callback; retryable ones are stored as the
                // result object so the retry loop can try again.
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
