/*
 * Reports a status change for a call, with a reason and a forward flag, through
 * CallSignalManager.sysStatusUp, blocking the retry thread until the callback answers. It has no
 * caller callback. Success and non-retryable failures are final once written into mResults, and a
 * retryable failure stores its error code there as well.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * @Describe 状态上报任务
 */
public class SysStatusUpWork extends RetryWork {

    private boolean mNeedRetry;
    private final RetryResults mResults = new RetryResults();
    private final RCCallReason mReason;
    private final boolean mForward;

    public SysStatusUpWork(
            String sequenceId, String callId, RCCallReason reason, boolean forward, String extra) {
        // The sequence id comes from the caller instead of being generated, so each attempt of
        // this work sends the same one.
        super(callId, "SysStatusUpWork_" + extra, sequenceId);
        this.mReason = reason;
        this.mForward = forward;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        // Per-attempt completion flag; setting it atomically makes the callback's mResults writes
        // visible to the parked thread.
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance()
                .sysStatusUp(
                        mSequenceId,
                        mCallId,
                        mReason,
                        mForward,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String callId) {
                                // Success needs only the retry flag cleared and the thread woken,
                                // since nobody else is notified.
                                SysStatusUpWork.this.mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError(
                                        "CallProcessLog",
                                        "callId|code|needRetry|desc",
                                        mCallId,
                                        errorCode.getValue(),
                                        mNeedRetry,
                                        TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                // A non-retryable failure goes no further than the error log and
                                // the false retry flag.
                                if (mNeedRetry) {
                                    mResults.setObject(errorCode);
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // park can return spuriously, hence the loop; an unpark that happened first leaves a
        // permit so park returns at once. An interrupt returns mResults without waiting for the
        // callback.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
