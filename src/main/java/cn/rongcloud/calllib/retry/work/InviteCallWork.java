/*
 * Sends a call invitation for a list of users through CallSignalManager and waits on the calling
 * thread for the reply. Each attempt resends the same inherited sequence and call ids together
 * with the user list and extension. The signal callback records whether another attempt is needed
 * in the shared RetryResults, sets the done flag and unparks the waiting thread. Success and
 * non-retryable failures are forwarded to the caller's callback, while retryable failures are kept
 * for the retry runner.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class InviteCallWork extends RetryWork {

    private static final String TAG = "InviteCallWork";
    private final CallExtension mCallExtension;
    private final IRCCallResultDataCallback<String> mCallback;
    private boolean mNeedRetry;
    private final RetryResults mResults;
    /**
     * The constructor stores the caller's list without copying it, so changes made to it before a
     * retry are sent on that retry.
     */
    private final List<RCUserData> mUserDataArrayList;

    public InviteCallWork(
            String roomId,
            List<RCUserData> mUserDataArrayList,
            CallExtension callExtension,
            IRCCallResultDataCallback<String> callback) {
        super(roomId, TAG, CallUtils.randomUUID());
        this.mCallback = callback;
        this.mResults = new RetryResults();
        this.mUserDataArrayList = mUserDataArrayList;
        this.mCallExtension = callExtension;
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance()
                .inviteCall(
                        mSequenceId,
                        mCallId,
                        mUserDataArrayList,
                        mCallExtension,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String roomId) {
                                // The waiting thread is released before the caller's callback
                                // runs, so onCall can return while onSuccess is still running.
                                mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                                mCallback.onSuccess(roomId);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // A retryable error is stored for the runner and the caller hears
                                // nothing yet. A non-retryable one is reported to the caller at
                                // once.
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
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
        // Parks until the reply arrives or the thread is interrupted. The loop absorbs spurious
        // wakeups, and results written before done are visible once the flag is seen.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }

}
