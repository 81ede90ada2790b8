/*
 * Each Timer tick, run on the Timer's thread, asks MainActivity for the next user info only while
 * the app is in the foreground, no call is active and selection mode is off.
 */
package com.prilalia.activity;

import java.util.TimerTask;

public final class MainTimerTask extends TimerTask {
    public final MainActivity activity;


    public MainTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity=this.activity;
        if (activity.getApplicationContext().isAppForeground() && !activity.getApplicationContext().isIn_call() && !activity.isSelectionMode) {
            activity.requestNextUserInfo();
        }
    }
}
