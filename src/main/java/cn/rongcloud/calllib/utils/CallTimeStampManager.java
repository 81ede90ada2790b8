/*
 * Holds one call's server-side start and first-frame timestamps and delivers them to a listener.
 * setCallStartTime and setCallFirstFrameTime subtract a time difference from the server value.
 * They store the result on the current session and post it through the callback handler.
 * setCallStartTime also starts a retry job whose result replaces the stored times only if its time
 * difference is smaller than the one first recorded. unInit resets all times and drops later
 * results, init re-enables them, and the handler and listener must be set before timestamps
 * arrive.
 */
package cn.rongcloud.calllib.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCCallTimeStampListener;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallTimeStampInfo;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.work.CallTimeStampWork;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallTimeStampManager {
    private static final String THREAD_NAME = "CallTimeStampWorkThread";
    private IRCCallTimeStampListener mTimeStampListener;
    /**
     * Passed unchanged to the retry strategy as its schedule of intervals.
     */
    private static final int[] INTERVAL = {5, 10, 15, 20, 25, 30};
    private long mCallStartTime = 0;
    /**
     * Difference recorded by setCallStartTime; later retry results are accepted only when their
     * difference is strictly smaller than this one.
     */
    private long mGlobalCallStartTimeDifference = 0;
    private long mFirstFrameTime = 0;
    private long mGlobalFirstFrameTimeDifference = 0;
    private Handler mCallbackHandler = null;
    /**
     * True after unInit; retry results that arrive while it is set are discarded.
     */
    private AtomicBoolean atomicBooleanIsUnInit = new AtomicBoolean(false);

    /**
     * Only instance is Holder.manager, created when Holder is first initialized; the JVM does this
     * once and thread-safely.
     */
    private CallTimeStampManager() {
    }

    public void init() {
        // Only clears the flag; the times were already zeroed by unInit.
        this.atomicBooleanIsUnInit.set(false);
    }

    public static CallTimeStampManager getInstance() {
        return Holder.manager;
    }

    /**
     * Every listener callback is posted here; while it is null, each callback is dropped with an
     * error report.
     */
    public void setCallbackHandler(Handler handler) {
        this.mCallbackHandler = handler;
    }

    public void setCallDurationListener(IRCCallTimeStampListener listener) {
        this.mTimeStampListener = listener;
        CallReportUtil.libStatus("CallTimeStamp", "desc", "setCallDurationListener().listener: " + listener);
    }

    /**
     * Accepted only for statuses outside the listed idle and terminal ones, and only once per
     * call. Example: with nothing stored, startTime 10000 is kept, and a second call is rejected
     * until unInit resets mCallStartTime to 0. A startTime of 0 is also rejected.
     */
    public void setCallStartTime(final String callId, final long startTime, long timeDifference, int currentUserSessionStatus) {
        long j = this.mCallStartTime;
        Log.d("getCallTimeInfo2", "setCallStartTime----->mCallStartTime: " + j + " ,startTime: " + startTime + " , currentUserSessionStatus : " + currentUserSessionStatus);
        // Idle and terminal statuses return without logging or storing anything.
        switch (RCCallUserSessionStatus.getCallUserSessionStatus(currentUserSessionStatus)) {
            case IDLE:
            case BUSY_LINE_RINGING:
            case BUSY_LINE_WAIT:
            case ENDED:
            case NO_ANSWER:
            case MISSED:
            case CANCELED:
            case DECLINED:
            case ERROR:
                return;
            default:
                if (j != 0 || j == startTime) {
                    CallReportUtil.libError("CallTimeStamp", "callStartTime|startTime|desc", Long.valueOf(j), Long.valueOf(startTime), "mCallStartTime is not available");
                    return;
                }
                this.mCallStartTime = startTime;
                this.mGlobalCallStartTimeDifference = timeDifference;
                CallReportUtil.libStatus("CallTimeStamp", "callId|callStartTime|mGlobalCallStartTimeDifference|desc", callId, Long.valueOf(startTime), Long.valueOf(this.mGlobalCallStartTimeDifference), "setCallStartTime()");
                // Example: startTime 10000 and timeDifference 300 give 9700 for the session and
                // the listener, while mCallStartTime keeps 10000.
                final long newCallStartTime = this.mCallStartTime - timeDifference;
                RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
                // Only the current session with the same callId is updated, and the cast requires
                // it to be a CallSessionImpl.
                if (session != null && TextUtils.equals(session.getCallId(), callId)) {
                    ((CallSessionImpl) session).setCallStartTime(newCallStartTime);
                }
                Handler handler = this.mCallbackHandler;
                // Returning here also skips update, so no retry job starts without a handler.
                if (handler == null) {
                    CallReportUtil.libError("CallTimeStamp", "desc", "setCallStartTime().mHandler is empty");
                    return;
                }
                Log.d("getCallTimeInfo2", "----------setCallStartTime-----------");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the runnable runs, not when it is posted.
                        if (CallTimeStampManager.this.mTimeStampListener == null) {
                            CallReportUtil.libError("CallTimeStamp", "desc", "setCallStartTime().mTimeStampListener is empty");
                        } else {
                            CallTimeStampManager.this.mTimeStampListener.onCallStartTimeFromServer(newCallStartTime);
                        }
                    }
                });
                // The unadjusted startTime is passed as the fallback for a missing first-frame
                // time.
                update(callId, startTime);
                return;
        }
    }

    /**
     * Unlike setCallStartTime there is no once-only guard; both fields are overwritten on every
     * call, even when the value is then rejected.
     */
    public void setCallFirstFrameTime(String callId, long firstFrameTime, long timeDifference) {
        this.mFirstFrameTime = firstFrameTime;
        this.mGlobalFirstFrameTimeDifference = timeDifference;
        CallReportUtil.libStatus("CallTimeStamp", "callId|firstFrameTime|mGlobalFirstFrameTimeDifference|desc", callId, Long.valueOf(firstFrameTime), Long.valueOf(this.mGlobalFirstFrameTimeDifference), "setCallFirstFrameTime()");
        long j = this.mFirstFrameTime;
        // Non-positive first-frame times are stored but not forwarded to the session or the
        // listener.
        if (j <= 0) {
            CallReportUtil.libError("CallTimeStamp", "desc", "setCallFirstFrameTime().mFirstFrameTime is not available");
            return;
        }
        final long newFirstFrameTime = j - timeDifference;
        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (session != null && TextUtils.equals(session.getCallId(), callId)) {
            ((CallSessionImpl) session).setCallFirstFrameTime(newFirstFrameTime);
        }
        Handler handler = this.mCallbackHandler;
        if (handler == null) {
            // This path starts no retry job.
            CallReportUtil.libError("CallTimeStamp", "desc", "setCallFirstFrameTime().mHandler is empty");
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (CallTimeStampManager.this.mTimeStampListener == null) {
                        CallReportUtil.libError("CallTimeStamp", "desc", "setCallFirstFrameTime().mCallbackHandler is empty");
                    } else {
                        CallTimeStampManager.this.mTimeStampListener.onCallFirstFrameTimeFromServer(newFirstFrameTime);
                    }
                }
            });
        }
    }

    /**
     * Each call enqueues a new CallTimeStampWork on a thread named THREAD_NAME, retried on the
     * INTERVAL schedule; failures are ignored.
     */
    public void update(String callId, final long backupStartTime) {
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new CallTimeStampWork(callId, new IRCCallResultDataCallback<RCCallTimeStampInfo>() {
            @Override
            public void onSuccess(RCCallTimeStampInfo info) {
                if (CallTimeStampManager.this.atomicBooleanIsUnInit.get()) {
                    Log.w("CallTimeStamp", "CallTimeStampWork-->onSuccess--return-->is unInit");
                    return;
                }
                // Start time and first-frame time are checked separately, so one can be accepted
                // while the other is rejected.
                CallTimeStampManager.this.updateCallStartTimestamp(info);
                CallTimeStampManager.this.updateFirstFrameStartTimestamp(info, backupStartTime);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
            }
        })).setTag("CallTimeStampWork").setTimeInterval(INTERVAL).build();
        RetryClient.getInstance().enqueueOnNewThread(strategy, THREAD_NAME, false);
    }

    /**
     * Example: with a stored difference of 300, a result with difference 120 is accepted and one
     * with 300 is rejected. The stored difference is never lowered here, so each result is
     * compared with the first one. After unInit it is 0, so any non-negative difference is
     * rejected.
     */
    private void updateCallStartTimestamp(RCCallTimeStampInfo info) {
        long timeDifference = info.getTimeDifference();
        long j = this.mGlobalCallStartTimeDifference;
        if (timeDifference >= j) {
            CallReportUtil.libError("CallTimeStamp", "desc|timeDifference|mGlobalCallStartTimeDifference", "updateCallStartTimestamp().timeDifference is not available", Long.valueOf(timeDifference), Long.valueOf(j));
            return;
        }
        final long startTime = info.getStartTime();
        // Assigned before the positivity check, so a non-positive server value still replaces the
        // stored start time.
        this.mCallStartTime = startTime;
        if (startTime <= 0) {
            CallReportUtil.libError("CallTimeStamp", "desc|mCallStartTime", "updateCallStartTimestamp().mCallStartTime is not available", Long.valueOf(startTime));
            return;
        }
        // No difference is subtracted and no callId is compared here, unlike in setCallStartTime.
        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (session != null) {
            ((CallSessionImpl) session).setCallStartTime(this.mCallStartTime);
        }
        Handler handler = this.mCallbackHandler;
        if (handler == null) {
            CallReportUtil.libError("CallTimeStamp", "desc|callStartTime", "updateCallStartTimestamp().mCallbackHandler is empty", Long.valueOf(this.mCallStartTime));
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (CallTimeStampManager.this.mTimeStampListener == null) {
                        CallReportUtil.libError("CallTimeStamp", "desc", "updateCallStartTimestamp().mTimeStampListener is empty");
                        return;
                    }
                    CallReportUtil.libStatus("CallTimeStamp", "desc", "updateCallStartTimestamp()." + startTime);
                    // Sends the value captured before posting, so a later update cannot change it.
                    CallTimeStampManager.this.mTimeStampListener.onCallStartTimeFromServer(startTime);
                }
            });
        }
    }

    /**
     * Group calls are skipped; a null session or null call type still goes on.
     */
    private void updateFirstFrameStartTimestamp(RCCallTimeStampInfo info, long backupStartTime) {
        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (session != null && session.getCallType() != null && session.getCallType() == RCCallType.GROUP) {
            CallReportUtil.libError("CallTimeStamp", "desc|callType", "updateFirstFrameStartTimestamp().callType is not available", session.getCallType().name());
            return;
        }
        long timeDifference = info.getTimeDifference();
        long j = this.mGlobalFirstFrameTimeDifference;
        if (timeDifference >= j) {
            CallReportUtil.libError("CallTimeStamp", "desc|timeDifference|mGlobalFirstFrameTimeDifference", "updateFirstFrameStartTimestamp().timeDifference is not available", Long.valueOf(timeDifference), Long.valueOf(j));
            return;
        }
        long firstFrameTime = info.getFirstFrameTime();
        this.mFirstFrameTime = firstFrameTime;
        // Fallback example: with a server value of 0 and backupStartTime 10000 the result is
        // 10000; with backupStartTime 0 it is the current local time.
        if (firstFrameTime <= 0) {
            long currentTimeMillis = System.currentTimeMillis();
            CallReportUtil.libError("CallTimeStamp", "desc|mFirstFrameTime|currentTimeMillis|backupStartTime", "updateFirstFrameStartTimestamp().mFirstFrameTime is not available", Long.valueOf(this.mFirstFrameTime), Long.valueOf(currentTimeMillis), Long.valueOf(backupStartTime));
            if (backupStartTime <= 0) {
                this.mFirstFrameTime = currentTimeMillis;
            } else {
                this.mFirstFrameTime = backupStartTime;
            }
        }
        // The stored value goes to the session as is, with no difference subtracted.
        if (session != null) {
            ((CallSessionImpl) session).setCallFirstFrameTime(this.mFirstFrameTime);
        }
        Handler handler = this.mCallbackHandler;
        if (handler == null) {
            CallReportUtil.libError("CallTimeStamp", "desc|firstFrameTime", "updateFirstFrameStartTimestamp().mCallbackHandler is empty", Long.valueOf(this.mFirstFrameTime));
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (CallTimeStampManager.this.mTimeStampListener == null) {
                        CallReportUtil.libError("CallTimeStamp", "desc", "updateFirstFrameStartTimestamp().mTimeStampListener is empty");
                        return;
                    }
                    // mFirstFrameTime is read when the runnable runs, so a later change made
                    // before then is what the listener receives.
                    CallReportUtil.libStatus("CallTimeStamp", "desc", "updateFirstFrameStartTimestamp()." + CallTimeStampManager.this.mFirstFrameTime);
                    CallTimeStampManager.this.mTimeStampListener.onCallFirstFrameTimeFromServer(CallTimeStampManager.this.mFirstFrameTime);
                }
            });
        }
    }

    public void unInit() {
        // The flag is set first, so retry results still in flight are dropped. Zeroing
        // mCallStartTime lets setCallStartTime accept a new call's time. The listener and handler
        // are kept.
        this.atomicBooleanIsUnInit.set(true);
        this.mCallStartTime = 0L;
        this.mGlobalCallStartTimeDifference = 0L;
        this.mFirstFrameTime = 0L;
        this.mGlobalFirstFrameTimeDifference = 0L;
        CallReportUtil.libStatus("CallTimeStamp", "desc", "unInit");
    }

    public static class Holder {
        static CallTimeStampManager manager = new CallTimeStampManager();
    }
}
