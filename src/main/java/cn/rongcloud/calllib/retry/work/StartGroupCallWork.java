/*
 * Wraps one group-call start request so the retry machinery can run it as a blocking step. onCall
 * passes the stored config, callee list, media type, extension and secret-chat settings to
 * CallSignalManager.startGroupCall, then parks the calling thread until the asynchronous callback
 * answers. The callback writes into mResults whether another attempt is wanted. A success or a
 * non-retryable failure goes on to the caller's callback, while a retryable failure leaves its
 * error code in mResults instead.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * @Describe 发起群呼任务
 */
public class StartGroupCallWork extends RetryWork {

    private boolean mNeedRetry;
    private final RCStartCallConfig mStartCallConfig;
    private final List<RCUserData> mUserDataArrayList;
    private final int mMediaType;
    private final CallExtension mCallExtension;
    private final IRCCallResultDataCallback<String> mCallback;
    /**
     * One result object reused by all attempts; the callback sets its retry flag and onCall
     * returns this same instance.
     */
    private final RetryResults mResults;
    /**
     * Read once at construction, so every attempt of this work sends the same current-user id.
     */
    private final String mCurrentUserId;
    private final RCSecretChat mSecretChat;

    public StartGroupCallWork(
            RCStartCallConfig mStartCallConfig,
            String callId,
            List<RCUserData> userDataArrayList,
            int mediaType,
            RCSecretChat secretChat,
            CallExtension callExtension,
            IRCCallResultDataCallback<String> callback) {
        super(callId, "StartGroupCallWork__callId : " + callId, CallUtils.randomUUID());
        this.mStartCallConfig = mStartCallConfig;
        mUserDataArrayList = userDataArrayList;
        mMediaType = mediaType;
        this.mCallExtension = callExtension;
        this.mCallback = callback;
        this.mResults = new RetryResults();
        this.mCurrentUserId = IMManager.getInstance().getCurrentUserId();
        this.mSecretChat = secretChat;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        // A new flag per attempt, checked by the wait loop; its atomic write in the callback also
        // makes the earlier writes to mResults visible here once this thread reads true.
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance()
                .startGroupCall(
                        mSequenceId,
                        mCurrentUserId,
                        mStartCallConfig,
                        mCallId,
                        mUserDataArrayList,
                        mMediaType,
                        mCallExtension,
                        mSecretChat,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String callId) {
                                // The result is marked and the waiting thread released before the
                                // caller's onSuccess runs, so onCall may already have returned
                                // when the caller is notified.
                                StartGroupCallWork.this.mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                                mCallback.onSuccess(callId);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // Only CallUtils.needRetry, given the numeric code, decides
                                // whether this failure is worth another attempt.
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError(
                                        "CallProcessLog",
                                        "code|needRetry|desc",
                                        errorCode.getValue(),
                                        mNeedRetry,
                                        TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                // A retryable failure stays internal, with the error kept in
                                // mResults and the caller not told yet; any other failure reaches
                                // the caller now with the retry flag false.
                                if (mNeedRetry) {
                                    mResults.setObject(errorCode);
                                } else {
                                    StartGroupCallWork.this.mCallback.onFailed(errorCode);
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // park may return spuriously or before the callback fires, so the flag is rechecked; if
        // unpark already ran, the stored permit makes park return at once. An interrupt ends the
        // wait and returns mResults as it stands, possibly without this attempt's outcome.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
