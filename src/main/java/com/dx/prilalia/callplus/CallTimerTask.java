package com.dx.prilalia.callplus;

import android.app.Activity;

import java.util.TimerTask;

import app.callback.TaskRunnable;

/**
 * Ticks once a second on a call screen's Timer and shows the time since interval (the call's
 * start, in ms) on the UI thread: kind 0 on a CallMainActivity, 1 on a CallPlusActivity.
 */
public class CallTimerTask extends TimerTask {
    public final Activity activity;
    public final long interval;
    public final int kind;

    public CallTimerTask(Activity activity, long interval, int kind) {
        this.activity = activity;
        this.interval = interval;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new TaskRunnable(this, kind == 0 ? 28 : 29)); // 29: its default branch
    }
}
