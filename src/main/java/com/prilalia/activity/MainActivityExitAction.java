/*
 * Rx action and two-button dialog listener for the main screen. As an action, mode 0 stops the
 * duration timer when the emitted integer is 0, and mode 1 sets heartbeatAvailable from a
 * CanFreeInfo count. Other modes show the sign reminder dialog. As a dialog listener, the first
 * button sends the app to the background and the second does nothing.
 */
package com.prilalia.activity;

import android.app.Activity;

import com.dx.prilalia.model.CanFreeInfo;

import java.util.Timer;

import ui.dialog.DialogChoiceListener;
import app.dialog.SignRemindDialog;
import rx.functions.Action1;

public final class MainActivityExitAction implements Action1, DialogChoiceListener {
    public final MainActivity activity;
    public final int mode;

    public MainActivityExitAction(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        switch (this.mode) {
            case 0:
                if (((Integer) obj).intValue() == 0) {
                    MainActivity mainActivity = this.activity;
                    Timer timer = mainActivity.durationTimer;
                    // Cancelling, purging and nulling the timer makes a later 0 value a no-op; any
                    // non-zero value leaves the timer running.
                    if (timer != null) {
                        timer.cancel();
                        mainActivity.durationTimer.purge();
                        mainActivity.durationTimer = null;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (((CanFreeInfo) obj).getAvailable_count() > 0) {
                    activity.heartbeatAvailable = true;
                    return;
                } else {
                    activity.heartbeatAvailable = false;
                    return;
                }
            default:
                activity.getClass();
                new SignRemindDialog().show(activity.getSupportFragmentManager(), "SignSucDialogFragment");
                return;
        }
    }

    @Override // ui.dialog.DialogChoiceListener
    public final void sel_button_1() {
        Activity activity = this.activity;
        // moveTaskToBack returns false when the task could not be moved; only then does the
        // activity finish and the process exit with status 0.
        if (!activity.moveTaskToBack(true)) {
            activity.finish();
            System.exit(0);
        }
    }

    @Override // ui.dialog.DialogChoiceListener
    public final void sel_button_2() {
    }
}
