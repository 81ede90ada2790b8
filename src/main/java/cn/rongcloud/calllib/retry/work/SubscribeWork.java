/*
 * Subscribes the local user to a list of RTC streams as a blocking retry step. onCall calls
 * RTCManager.subscribeStreams and parks the thread until the RTC-level callback answers. Errors
 * arrive as RTCErrorCode and are turned into CallErrorCode by numeric value. A retryable error is
 * stored in mResults, and any other result goes to the caller's callback.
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
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * @Describe 拉取流任务
 */
public class SubscribeWork extends RetryWork {

    /**
     * Shadows any inherited tag; the callback reaches it through SubscribeWork.this so the error
     * log carries this value.
     */
    private String TAG = "SubscribeWork";
    private boolean mNeedRetry;
    private final List<? extends RCRTCInputStream> mStreams;
    private final RetryResults mResults;
    private final IRCCallResultCallback mCallback;
    private final RCRTCLocalUser mLocalUser;

    public SubscribeWork(
            RCRTCLocalUser localUser,
            List<? extends RCRTCInputStream> streams,
            IRCCallResultCallback callback) {
        super("", "SubscribeWork__UUID : " + CallUtils.makeCallId());
        mStreams = streams;
        this.mResults = new RetryResults();
        this.mCallback = callback;
        this.mLocalUser = localUser;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        // Fresh completion flag per attempt; setting it atomically also makes the callback's
        // writes to mResults visible to the waiting thread.
        final AtomicBoolean done = new AtomicBoolean(false);
        RTCManager.getInstance()
                .subscribeStreams(
                        mLocalUser,
                        mStreams,
                        new IRCRTCResultCallback() {
                            @Override
                            public void onFailed(RTCErrorCode errorCode) {
                                // CallUtils.needRetry is given the RTC code's numeric value, so
                                // the RTC and call layers share a single retry rule keyed by
                                // number.
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError(
                                        "CallProcessLog",
                                        "code|needRetry|desc",
                                        errorCode.getValue(),
                                        mNeedRetry,
                                        SubscribeWork.this.TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                if (mNeedRetry) {
                                    // The RTC code is mapped to the call-layer enum with the same
                                    // numeric value before it is stored or reported.
                                    mResults.setObject(CallErrorCode.valueOf(errorCode.getValue()));
                                } else {
                                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }

                            @Override
                            public void onSuccess() {
                                // The caller's onSuccess runs before the thread is released, so
                                // onCall cannot return until it completes, barring an interrupt.
                                mCallback.onSuccess();
                                SubscribeWork.this.mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // Loops because park may return spuriously; if unpark came first, the saved permit makes
        // park return immediately. An interrupt ends the wait and returns mResults even if no
        // outcome was recorded.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
