/*
 * Performs a combined subscribe and unsubscribe of RTC streams as one blocking retry step. onCall
 * hands both stream lists and the local user to RTCManager in a single request, then parks until
 * the callback answers. The callback records in mResults whether to retry. A retryable failure
 * keeps its code there; otherwise the outcome is passed to the caller's callback.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * @Describe 订阅与取消订阅任务
 */
public class SubscribeAndUnSubscribeWork extends RetryWork {

    private boolean mNeedRetry;
    private final List<? extends RCRTCInputStream> mSubscribeStreams;
    private final List<? extends RCRTCInputStream> mUnsubscribeStreams;
    private final RetryResults mResults;
    private final IRCCallResultCallback mCallback;
    private final RCRTCLocalUser mLocalUser;

    public SubscribeAndUnSubscribeWork(
            RCRTCLocalUser localUser,
            List<? extends RCRTCInputStream> subscribeStreams,
            List<? extends RCRTCInputStream> unsubscribeStreams,
            IRCCallResultCallback callback) {
        // Empty call id; makeCallId only varies the descriptive text given to the base class.
        super("", "SubscribeAndUnSubscribeWork__UUID : " + CallUtils.makeCallId());
        mSubscribeStreams = subscribeStreams;
        mUnsubscribeStreams = unsubscribeStreams;
        this.mResults = new RetryResults();
        this.mCallback = callback;
        this.mLocalUser = localUser;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        // Per-attempt completion flag that the wait loop checks; its atomic write publishes the
        // callback's updates to mResults.
        final AtomicBoolean done = new AtomicBoolean(false);

        RTCManager.getInstance()
                .subscribeAndUnsubscribeStreams(
                        mLocalUser,
                        mSubscribeStreams,
                        mUnsubscribeStreams,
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
                                    // The code is looked up again in CallErrorCode by its numeric
                                    // value, both when stored for a retry and when handed to the
                                    // caller.
                                    mResults.setObject(CallErrorCode.valueOf(errorCode.getValue()));
                                } else {
                                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }

                            @Override
                            public void onSuccess() {
                                // Here the caller is notified first, and only then is the result
                                // marked and the thread released, so onCall returns after the
                                // caller's onSuccess has finished unless the thread is
                                // interrupted.
                                mCallback.onSuccess();
                                SubscribeAndUnSubscribeWork.this.mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // Rechecks the flag because park can wake spuriously; an unpark that came first leaves a
        // permit, so park does not block. An interrupt stops the wait and returns mResults
        // possibly without this attempt's outcome.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
