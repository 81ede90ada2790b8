/*
 * Runs a one-to-one call start as a blocking retry step: onCall sends the stored request through
 * CallSignalManager.startSingleCall and parks the thread until the asynchronous callback answers.
 * The callback records in the shared mResults whether to try again. Success and non-retryable
 * failures go to the caller's callback, while a retryable failure keeps its error code in mResults
 * for the retry layer.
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
 * @Describe 发起单呼任务
 */
public class StartSingleCallWork extends RetryWork {

    private boolean mNeedRetry;
    private final RCStartCallConfig mStartCallConfig;
    private final List<RCUserData> mUserDataArrayList;
    private final int mMediaType;
    private final RCSecretChat mSecretChat;
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final String mCurrentUserId;
    private final CallExtension mCallExtension;

    public StartSingleCallWork(
            RCStartCallConfig mStartCallConfig,
            String callId,
            List<RCUserData> userDataArrayList,
            int mediaType,
            RCSecretChat secretChat,
            CallExtension callExtension,
            IRCCallResultDataCallback<String> callback) {
        super(callId, "StartSingleCallWork__callId : " + callId, CallUtils.randomUUID());
        this.mStartCallConfig = mStartCallConfig;
        mUserDataArrayList = userDataArrayList;
        mMediaType = mediaType;
        mSecretChat = secretChat;
        this.mCallback = callback;
        // A single instance serves every attempt; each callback overwrites its retry flag.
        this.mResults = new RetryResults();
        // Captured at construction, so repeated attempts keep sending this user id rather than
        // re-reading it on each call.
        mCurrentUserId = IMManager.getInstance().getCurrentUserId();
        this.mCallExtension = callExtension;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        // A new flag for each attempt; the wait loop below spins on it, and its atomic write
        // orders the callback's updates to mResults before this thread returns them.
        final AtomicBoolean done = new AtomicBoolean(false);
        // Only the first entry is used as the callee, so a list of three users calls index 0
        // alone; an empty list throws IndexOutOfBoundsException before any request is sent.
        RCUserData targetUser = mUserDataArrayList.get(0);
        CallSignalManager.getInstance()
                .startSingleCall(
                        mSequenceId,
                        mCurrentUserId,
                        mStartCallConfig,
                        mCallId,
                        targetUser,
                        mMediaType,
                        mSecretChat,
                        mCallExtension,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String callId) {
                                // The result is finished and the waiting thread freed before the
                                // caller's onSuccess, so that notification can arrive after onCall
                                // has already returned.
                                StartSingleCallWork.this.mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                                mCallback.onSuccess(callId);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // The numeric error value alone decides, through
                                // CallUtils.needRetry, whether another attempt is requested.
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError(
                                        "CallProcessLog",
                                        "code|needRetry|desc",
                                        errorCode.getValue(),
                                        mNeedRetry,
                                        TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                // Retryable failures are held back from the caller with the code
                                // stored in mResults; non-retryable ones are reported immediately.
                                if (mNeedRetry) {
                                    mResults.setObject(errorCode);
                                } else {
                                    StartSingleCallWork.this.mCallback.onFailed(errorCode);
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        });
        // The loop guards against spurious wakeups and against unpark arriving before park, since
        // the stored permit lets park return at once. An interrupt ends the wait early, and
        // mResults is then returned whether or not the callback has run.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}
