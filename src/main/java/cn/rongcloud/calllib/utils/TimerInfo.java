/*
 * Pairs a dedicated java.util.Timer with one RemindTask so that a single delayed callback can be
 * scheduled and cancelled.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.calllib.states.AbstractCallEngineImpl;

import java.util.Timer;

@SuppressWarnings("unused")
public final class TimerInfo {

    private Timer mTimer;
    private RemindTask mTimerTask;

    public TimerInfo(AbstractCallEngineImpl callEngine, String callId, long delay) {
        mTimer = new Timer();
        mTimerTask = new RemindTask(callEngine,callId);
        // Runs once after delay milliseconds, on the timer's own background thread.
        mTimer.schedule(mTimerTask, delay);
    }

    /**
     * Cancelling the Timer too ends its thread; nulling both fields makes a second call do
     * nothing.
     */
    public void cancelTimer() {
        if (mTimerTask != null) {
            mTimerTask.release();
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
