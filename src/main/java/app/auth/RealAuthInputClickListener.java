/*
 * Handles two buttons on the real-auth input screen. Mode 0 returns to the main screen through the
 * activity's static helper, and any other mode only finishes the activity.
 */
package app.auth;

import android.view.View;

import com.dx.prilalia.activity.auth.RealAuthInputActivity;

public final class RealAuthInputClickListener implements View.OnClickListener {
    public final int mode;
    public final RealAuthInputActivity activity;

    public RealAuthInputClickListener(RealAuthInputActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RealAuthInputActivity.returnToMain(this.activity);
                break;
            default:
                int i = RealAuthInputActivity.UNSET;
                this.activity.finish();
                break;
        }
    }
}
