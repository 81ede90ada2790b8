/*
 * Runnable whose action code picks one of three jobs on a ForbidDialogActivity: fill the time text
 * with infinity signs, redraw the countdown once, or run one tick of a countdown kept in the
 * activity's remainingSeconds, handler and tickRunnable fields. The tick path posts tickRunnable
 * again one second later while time remains. At zero it ends through handleClose or finish,
 * depending on forbidType.
 */
package com.prilalia.activity;

import android.widget.TextView;

public final class ForbidDialogTimer implements Runnable {
    /**
     * Selects the job in run: 0, 1, or any other value for the countdown tick.
     */
    public final int action;
    public final ForbidDialogActivity activity;

    public ForbidDialogTimer(ForbidDialogActivity forbidDialogActivity, int i) {
        this.action = i;
        this.activity = forbidDialogActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Action 0 shows infinity in every field in place of a count and schedules
                // nothing.
                this.activity.binding.timeText.setText("∞小时: ∞分: ∞秒");
                return;
            case 1:
                ForbidDialogActivity.updateCountdown(this.activity);
                return;
            default:
                // One tick of the countdown; reschedules itself until the time is up
                ForbidDialogActivity forbidDialogActivity = this.activity;
                // The count is lowered before the check. With 1 second left it becomes 0, the
                // display is drawn one last time and the dialog closes instead of rescheduling.
                forbidDialogActivity.remainingSeconds--;
                if (forbidDialogActivity.remainingSeconds > 0) {
                    ForbidDialogActivity.updateCountdown(forbidDialogActivity);
                    // The loop goes on through the activity's tickRunnable field one second later,
                    // so the count drops by one per second.
                    forbidDialogActivity.handler.postDelayed(forbidDialogActivity.tickRunnable, 1000);
                    return;
                }
                ForbidDialogActivity.updateCountdown(forbidDialogActivity);
                // Only the "default" forbid type goes through handleClose. Any other type,
                // including null, just finishes the activity.
                if ("default".equals(forbidDialogActivity.forbidType)) {
                    ForbidDialogActivity.handleClose(forbidDialogActivity);
                    return;
                } else {
                    forbidDialogActivity.finish();
                    return;
                }
        }
    }
}
