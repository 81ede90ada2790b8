/*
 * Measures how far the server clock is ahead of the local clock by timing one server timestamp
 * request and subtracting half the round trip. onCall records the start time and sends the request
 * through CallSignalManager. It then parks the calling thread until a callback sets the shared
 * done flag and unparks it, or until the thread is interrupted. The measured round trip decides
 * the outcome: fast replies go to the result callback, while slower ones ask the retry runner for
 * another attempt and may first offer a fallback value to the lowest-standard callback.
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

public class GetServerCurrentTimeStampWork extends RetryWork {

    private static final String TAG = "retryGetServerCurrentTimeStampWork";
    /**
     * Its onSuccess is reached only when a round trip of 200 ms or less is measured. Its onFailed
     * receives only errors that CallUtils.needRetry rejects.
     */
    private final IRCCallResultDataCallback<Object[]> mResultDataCallback; // {时间差,往返时间} 毫秒
    private final LowestStandardCallback mLowestStandardCallback;
    private boolean mNeedRetry;
    private final RetryResults mResults;
    /**
     * These timing fields are overwritten on every attempt, so after a retry they hold only the
     * latest measurement.
     */
    private long startRequestTime;
    private long endRequestTime;
    private long roundTripTime;
    private long timeDifference;

    public GetServerCurrentTimeStampWork(IRCCallResultDataCallback<Object[]> resultDataCallback, LowestStandardCallback lowestStandardCallback) {
        super("", TAG);
        this.mResultDataCallback = resultDataCallback;
        this.mResults = new RetryResults();
        this.mLowestStandardCallback = lowestStandardCallback;
    }

    @Override
    public RetryResults onCall() {
        startRequestTime = System.currentTimeMillis();
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance()
                .getServerCurrentTimeStamp(
                        new IRCCallResultDataCallback<Long>() {
                            @Override
                            public void onSuccess(Long serverTimeStamp) {
                                endRequestTime = System.currentTimeMillis();
                                roundTripTime = endRequestTime - startRequestTime;
                                // Example: start 1000, reply at 1300 and server stamp 5200 give a
                                // round trip of 300 and a difference of 5200 - 1000 - 150 = 4050.
                                // The halving is integer division, so a round trip of 301 also
                                // subtracts 150.
                                timeDifference = serverTimeStamp - startRequestTime - (roundTripTime / 2);
                                CallReportUtil.libRes("CallProcessLog", "startRequestTime|roundTripTime|timeDifference|desc",
                                        startRequestTime, roundTripTime, timeDifference, TAG);
                                // 往返时间超过 200 毫秒时重试；其中小于 1000 毫秒的结果先作为最低标准回调
                                if (roundTripTime > 200) {
                                    if (roundTripTime < 1000) {
                                        mLowestStandardCallback.onSuccess(timeDifference, roundTripTime);
                                    }
                                    // The 300 ms example ends here asking for a retry after the
                                    // fallback call. A reply taking 1000 ms or more also ends here
                                    // but reaches neither callback.
                                    mResults.setNeedRetry(true);
                                    done.set(true);
                                    LockSupport.unpark(currentThread);
                                    return;
                                }
                                // A round trip of exactly 200 ms still counts as good enough. The
                                // waiting thread is released before the result callback runs, so
                                // onCall may return while onSuccess is still executing.
                                mResults.setNeedRetry(false);
                                done.set(true);
                                LockSupport.unpark(currentThread);
                                Object[] success = new Object[]{timeDifference, roundTripTime};
                                mResultDataCallback.onSuccess(success);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // Retryable errors are kept in the results for the retry runner.
                                // All others go straight to the result callback and end the work.
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                if (mNeedRetry) {
                                    mResults.setObject(errorCode);
                                } else {
                                    mResultDataCallback.onFailed(errorCode);
                                }
                                done.set(true);
                                LockSupport.unpark(currentThread);
                            }
                        }
                );
        // The loop rechecks done because park can return spuriously. An unpark that comes before
        // park leaves a permit, so park returns at once. The results are written before done is
        // set, so the atomic flag makes them visible here.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }

}
