/*
 * Joins an RTC room of call type through RTCManager and blocks the calling thread until the join
 * attempt reports back. The room configuration is built once from RCCallConfig in the constructor
 * and reused by every retry. Each callback records whether to retry in the shared RetryResults,
 * sets the done flag and unparks the waiting thread. A joined room or a non-retryable error is
 * passed to the caller's callback, while a retryable error is stored for the retry runner.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.base.RCRTCRoomType;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

// 开始加入房间
public class JoinRTCRoomWork extends RetryWork {

    private final String mRoomId;
    private final IRCCallResultDataCallback<RCRTCRoom> mResultDataCallback;
    private final RCRTCRoomConfig mRoomConfig;
    private boolean mNeedRetry;
    private final RetryResults mResults;

    private static final String TAG = "JoinRTCRoomWork";

    public JoinRTCRoomWork(
            String roomId, RCCallConfig config, IRCCallResultDataCallback<RCRTCRoom> resultCallback) {
        super(roomId, TAG);
        this.mResultDataCallback = resultCallback;
        this.mRoomId = roomId;
        this.mResults = new RetryResults();
        // config must not be null. Its join type and encryption switches are read only here, so
        // later changes to it do not reach retries.
        this.mRoomConfig =
                RCRTCRoomConfig.Builder.create()
                        .setRoomType(RCRTCRoomType.CALL)
                        .setJoinType(config.getJoinType())
                        .enableVideoEncryption(config.isVideoEncryptionEnable())
                        .enableAudioEncryption(config.isAudioEncryptionEnable())
                        .build();
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        RTCManager.getInstance()
                .joinRoom(
                        mRoomId,
                        mRoomConfig,
                        new IRCCallResultDataCallback<RCRTCRoom>() {
                            @Override
                            public void onSuccess(RCRTCRoom rcRTCRoom) {
                                // The waiting thread is released before the caller receives the
                                // room, so onCall may return while onSuccess is still running.
                                mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                                mResultDataCallback.onSuccess(rcRTCRoom);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // A retryable error is kept as the results' object for the runner.
                                // A non-retryable one is final and goes to the caller.
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError("CallProcessLog", "roomId|code|needRetry|desc", mRoomId, errorCode.getValue(), mNeedRetry, TAG);
                                // 一次加入房间尝试完成后的回调。
                                mResults.setNeedRetry(mNeedRetry);
                                if (mNeedRetry) {
                                    mResults.setObject(errorCode);
                                } else {
                                    mResultDataCallback.onFailed(errorCode);
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // Parks until done is set or the thread is interrupted. The loop covers spurious wakeups
        // and callbacks that finish before park is reached.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
