/*
 * Publishes a list of local output streams for an RTC user and blocks the calling thread until
 * publishing reports back. RTC error codes are converted to CallErrorCode by their integer value
 * before they are stored for a retry or passed to the caller. On success the caller's onSuccess
 * runs before the waiting thread is released. The stream list and user are held as given and
 * reused on every attempt.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

// 发布本地资源，失败时根据错误码决定是否重试
public class PublishStreamWork extends RetryWork {

    private String TAG = "PublishStreamWork";
    private final RCRTCLocalUser mLocalUser;
    private final List<? extends RCRTCOutputStream> mStreams;
    private final IRCCallResultCallback mCallback;
    private boolean mNeedRetry;
    private final RetryResults mResults;

    public PublishStreamWork(
            RCRTCLocalUser localUser,
            List<? extends RCRTCOutputStream> streams,
            IRCCallResultCallback callback) {
        // Each instance gets its own label built from a new CallUtils.makeCallId value.
        super("", "PublishStreamWork_" + "_UUID : " + CallUtils.makeCallId());
        this.mStreams = streams;
        this.mResults = new RetryResults();
        this.mCallback = callback;
        this.mLocalUser = localUser;
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        mLocalUser.publishStreams(mStreams, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    // The runner receives a CallErrorCode, the same type the signalling works
                    // store, rather than the RTC code.
                    mResults.setObject(CallErrorCode.valueOf(errorCode.getValue()));
                } else {
                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess() {
                // The caller's callback runs before done is set, so onCall stays parked until that
                // callback returns.
                mCallback.onSuccess();
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(currentThread);
            }
        });
        // Waits for either callback, rechecking done after spurious wakeups. Interruption ends the
        // wait early.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }

}
