/*
 * Rx action for the main screen; its mode picks one of three reactions. It either enables the
 * touch timer and schedules the reminder runnable, records whether heartbeat uses remain, or shows
 * the charge pack dialog.
 */
package com.prilalia.activity;

import android.os.Handler;

import com.dx.prilalia.model.HeartBeatInfo;

import app.dialog.ChargePackDialog3;
import rx.functions.Action1;

public final class MainActivityAction implements Action1 {
    public final MainActivity activity;
    public final int mode;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.getApplicationContext().setEnable_touch_timer(true);
                mainActivity.getApplicationContext().deal_touch();
                // The handler is created on first use and reused afterwards, so repeated calls
                // post onto the same handler.
                if (mainActivity.handler == null) {
                    mainActivity.handler = new Handler();
                }
                // The reminder runs 2000 ms after this call, not immediately.
                mainActivity.handler.postDelayed(mainActivity.remindRunnable, 2000L);
                return;
            case 1:
                // A count above zero sets heartbeatAvailable; zero or a negative count clears it.
                if (((HeartBeatInfo) obj).getAvailable_count() > 0) {
                    activity.heartbeatAvailable = true;
                    return;
                } else {
                    activity.heartbeatAvailable = false;
                    return;
                }
            default:
                activity.getClass();
                new ChargePackDialog3().show(activity.getSupportFragmentManager(), "ChargePackOkDialog");
                return;
        }
    }
}
