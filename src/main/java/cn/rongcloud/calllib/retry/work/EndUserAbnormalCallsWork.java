/*
 * Asks CallSignalManager to end the listed abnormal calls of the current user, blocks the retry
 * thread until the reply arrives, and converts the reply into a RetryResults. The user id is read
 * from IMManager when the work is constructed, not when it runs, and the all-device flag is always
 * false. Failure codes that CallUtils.needRetry marks as retryable are kept for the retry loop;
 * every other outcome reaches the callback.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * End abnormal calls of current user
 */
public final class EndUserAbnormalCallsWork extends RetryWork {
    private final static String TAG = "EndUserAbnormalCallsWork";
    private final IRCCallResultCallback mCallback;
    private final RetryResults mResults;
    private final List<String> mCallIds;
    private final boolean mAllDevice = false;
    private final String mUserId;
    private boolean mNeedRetry;

    public EndUserAbnormalCallsWork(List<String> callIds, IRCCallResultCallback callback) {
        // The call id is empty because the work covers a list of calls, and TAG serves as the
        // work's tag.
        super("", TAG);
        mUserId = IMManager.getInstance().getCurrentUserId();
        // The list is stored by reference, so changes the caller makes to it before onCall runs
        // are what gets sent.
        this.mCallIds = callIds;
        this.mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        Thread current = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().endUserAbnormalCalls(mUserId, mCallIds, mAllDevice, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode code) {
                // A retryable code is kept as the result object and withheld from the caller; any
                // other code goes to the callback.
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

            @Override
            public void onSuccess() {
                mResults.setNeedRetry(false);
                done.set(true);
                // The waiting thread is released before the caller's callback runs, so onCall may
                // return while onSuccess is still executing.
                LockSupport.unpark(current);
                mCallback.onSuccess();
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
