/*
 * Sends a media-type switch signal for a call as a blocking retry step. onCall passes the stored
 * signal text to CallSignalManager.switchMediaType and parks until the callback answers. The
 * callback sets mResults' retry flag and keeps the error code there when a retry is wanted.
 * Otherwise it forwards the outcome to the caller's callback, which may be absent.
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
 * @Describe 媒体类型切换任务
 */
public class SwitchMediaTypeWork extends RetryWork {

    private boolean mNeedRetry;
    private final RetryResults mResults = new RetryResults();
    private final String mSignalInfo;
    /**
     * May be null; both callback paths check it before use, so the switch can run with no
     * listener.
     */
    private IRCCallResultDataCallback<String> mCallback;

    public SwitchMediaTypeWork(
            String uuid,
            String callId,
            String signalInfo,
            String extra,
            IRCCallResultDataCallback<String> callback) {
        // The caller supplies the sequence id as uuid, so every attempt of this work reuses it,
        // and extra only labels the description.
        super(callId, "SwitchMediaTypeWork_" + extra, uuid);
        this.mSignalInfo = signalInfo;
        this.mCallback = callback;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        // New flag per attempt; its atomic write in the callback publishes the mResults updates to
        // this thread.
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance()
                .switchMediaType(
                        mSequenceId,
                        mCallId,
                        mSignalInfo,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String callId) {
                                // The result is marked and the thread released before the optional
                                // caller notification, so onCall may return first.
                                SwitchMediaTypeWork.this.mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                                if (null != mCallback) {
                                    mCallback.onSuccess(callId);
                                }
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                // This log line carries the call id in addition to the code and
                                // retry decision.
                                CallReportUtil.libError(
                                        "CallProcessLog",
                                        "callId|code|needRetry|desc",
                                        mCallId,
                                        errorCode.getValue(),
                                        mNeedRetry,
                                        TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                if (mNeedRetry) {
                                    mResults.setObject(errorCode);
                                } else {
                                    // A non-retryable failure is reported only if a listener was
                                    // given; with no listener it is just logged.
                                    if (null != mCallback) {
                                        mCallback.onFailed(errorCode);
                                    }
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // Rechecked in a loop because park may wake spuriously, and a prior unpark leaves a permit
        // so park returns at once. An interrupt stops waiting and returns mResults as it stands.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
