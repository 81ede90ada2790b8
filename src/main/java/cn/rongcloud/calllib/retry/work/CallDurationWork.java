/*
 * Requests the time data for one call and blocks the retry thread until the answer arrives, then
 * hands the caller an estimated start time in milliseconds. A successful reply can still ask for
 * another attempt. When getNeedToRequestAgain is true, the result is marked for retry with
 * CallErrorCode.UNKNOWN after the callback has already received a value. Failures reach the
 * callback only when CallUtils.needRetry rejects their code.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallTimeInfo;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class CallDurationWork extends RetryWork {

    private boolean mNeedRetry;
    private final IRCCallResultDataCallback<Long> mCallback;
    private final RetryResults mResults;

    public CallDurationWork(String callId, IRCCallResultDataCallback<Long> callback) {
        // The tag carries a new id from CallUtils.makeCallId rather than the callId argument, so
        // each instance gets its own tag.
        super(callId, "CallDurationWork__UUID : " + CallUtils.makeCallId());
        this.mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        Thread current = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        RCRTCCallClient.getInstance().getCallTimeData(mCallId, new IRCCallResultDataCallback<RCCallTimeInfo>() {
            @Override
            public void onSuccess(RCCallTimeInfo rcCallTimeInfo) {
                // The duration is treated as seconds and subtracted from the current time in
                // milliseconds. For example, a current time of 1,000,000 ms and a duration of 30
                // give 970,000. The 1000L operand forces the product into long arithmetic.
                mCallback.onSuccess(System.currentTimeMillis() - rcCallTimeInfo.getDuration() * 1000L);
                mResults.setNeedRetry(rcCallTimeInfo.getNeedToRequestAgain());
                if (rcCallTimeInfo.getNeedToRequestAgain()) {
                    mResults.setObject(CallErrorCode.UNKNOWN);
                }
                done.set(true);
                LockSupport.unpark(current);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                // Retryable codes are stored as the result object for the retry loop, and only the
                // rest are passed to the caller.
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
