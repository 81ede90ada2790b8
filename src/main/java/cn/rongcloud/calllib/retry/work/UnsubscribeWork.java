/*
 * Unsubscribes from a list of RTC streams as a blocking retry step, and unlike the subscribe works
 * it needs no local user. onCall calls RTCManager.unsubscribeStreams and parks until the callback
 * answers. The callback records whether to retry. A retryable failure keeps its code in mResults;
 * a success or other failure goes to the caller's callback.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * @Describe 取消订阅任务
 */
public class UnsubscribeWork extends RetryWork {

    private boolean mNeedRetry;
    private final List<? extends RCRTCInputStream> mStreams;
    private final RetryResults mResults;
    private final IRCCallResultCallback mCallback;

    public UnsubscribeWork(
            List<? extends RCRTCInputStream> streams, IRCCallResultCallback callback) {
        // No call id is attached; makeCallId only varies the description text.
        super("", "UnsubscribeWork__UUID : " + CallUtils.makeCallId());
        mStreams = streams;
        this.mResults = new RetryResults();
        this.mCallback = callback;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        // Fresh flag per attempt; its atomic write publishes the callback's mResults changes to
        // the waiting thread.
        final AtomicBoolean done = new AtomicBoolean(false);
        RTCManager.getInstance()
                .unsubscribeStreams(
                        mStreams,
                        new IRCCallResultCallback() {
                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError(
                                        "CallProcessLog",
                                        "code|needRetry|desc",
                                        errorCode.getValue(),
                                        mNeedRetry,
                                        TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                if (mNeedRetry) {
                                    // The error is looked up again in CallErrorCode by its numeric
                                    // value before it is stored or reported.
                                    mResults.setObject(CallErrorCode.valueOf(errorCode.getValue()));
                                } else {
                                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }

                            @Override
                            public void onSuccess() {
                                // The caller hears of success before the thread is released, so
                                // onCall returns only after that notification completes, unless
                                // interrupted.
                                mCallback.onSuccess();
                                UnsubscribeWork.this.mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // park may return spuriously, so the flag is rechecked; a prior unpark leaves a permit
        // that makes park return at once. An interrupt ends the wait and returns mResults as it
        // stands.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
