/*
 * Tracks at most one pending timer per call ID in a ConcurrentHashMap, shared through a
 * process-wide instance. startTimer creates and schedules a TimerInfo, then stores it, cancelling
 * any timer it replaces. cancelTimer removes and cancels the entry.
 */
package cn.rongcloud.calllib.utils;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.states.AbstractCallEngineImpl;

import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unused")
public final class TimerUtils {
    public static TimerUtils getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        static TimerUtils instance = new TimerUtils();

        private Holder() {}
    }


    private ConcurrentHashMap<String, TimerInfo> mConcurrentHashMap = new ConcurrentHashMap<>();
    /**
     * Milliseconds before a timer fires: 60 * 1000 = 60,000, one minute.
     */
    private long delay = 60 * 1000;

    public TimerUtils() {

    }

    /**
     * 取消定时器
     *
     * @param callId 业务方传入的callId
     */
    public void cancelTimer(String callId) {
        if (mConcurrentHashMap == null) {
            mConcurrentHashMap = new ConcurrentHashMap<>();
        }
        // Removing before cancelling makes an unknown or already cancelled call ID a no-op.
        TimerInfo info = mConcurrentHashMap.remove(callId);
        if (info != null) {
            info.cancelTimer();
        }
    }


    /**
     * 设置定时器延迟时间
     *
     * @param delay 业务方传入的延迟时间
     */
    public void setDelay(long delay) {
        // Applies only to timers started afterwards; existing TimerInfo objects keep their delay.
        this.delay = delay;
    }

    /**
     * 开启定时器
     *
     * @param callId 业务方传入的callId
     */
    public void startTimer(AbstractCallEngineImpl callEngine, String callId) {
        if (mConcurrentHashMap == null) {
            mConcurrentHashMap = new ConcurrentHashMap<>();
        }
        // The new timer is already running when it is stored, so the one it replaces is cancelled
        // after the swap.
        TimerInfo info = new TimerInfo(callEngine, callId, delay);
        try {
            TimerInfo previous = mConcurrentHashMap.put(callId, info);
            if (previous != null) {
                previous.cancelTimer();
            }
        } catch (Exception e) {
            CallReportUtil.libError("timerTask","desc"
                    ,CallUtils2.appendExceptionMessage(e, new StringBuilder("startTimerException:")));
        }
    }
}
