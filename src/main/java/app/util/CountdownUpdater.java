package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import face.verify.flow.CountdownTimer;

/**
 * The face scan countdown: each message counts one second down on its own thread, tells the
 * listener the time left and schedules the next second; at zero it reports the timeout and stops.
 * Removing its pending messages pauses it; handling a message again resumes it.
 */
public final class CountdownUpdater implements Handler.Callback {
    public boolean stopped;
    public int remaining;
    public CountdownTimer listener;
    public HandlerThread thread;
    public Handler handler;

    @Override
    public boolean handleMessage(Message msg) {
        if (stopped) {
            return true;
        }
        if (remaining <= 0) {
            stopped = true;
            listener.onTimeOut();
            if (thread != null) {
                thread.quitSafely();
            }
            return true;
        }
        listener.updateTime(remaining);
        remaining--;
        handler.sendEmptyMessageDelayed(0, 1000);
        return true;
    }

    /** Ends the countdown for good: no further ticks, and its thread quits. */
    public void stop() {
        stopped = true;
        handler.removeMessages(0);
        if (thread != null) {
            thread.quitSafely();
        }
    }
}
