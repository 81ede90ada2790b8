/*
 * Closes the real-auth failure screen. Both branches finish the activity, so the behavior is the
 * same whatever mode the listener was built with.
 */
package app.auth;

import android.view.View;

import com.dx.prilalia.activity.auth.RealAuthFailActivity;

public final class RealAuthFailClickListener implements View.OnClickListener {
    public final int mode;
    public final RealAuthFailActivity activity;

    public RealAuthFailClickListener(RealAuthFailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
