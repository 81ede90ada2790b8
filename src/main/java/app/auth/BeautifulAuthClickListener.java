/*
 * Routes clicks on the beautiful-auth screen by the mode fixed at construction. Mode 0 closes the
 * activity, mode 1 hides the keyboard and submits, and modes 2, 3 and any other value play sample
 * 1, 2 or 3 on the activity.
 */
package app.auth;

import android.view.View;

import com.dx.prilalia.activity.auth.BeautifulAuthActivity;

public final class BeautifulAuthClickListener implements View.OnClickListener {
    public final int mode;
    public final BeautifulAuthActivity activity;

    public BeautifulAuthClickListener(BeautifulAuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int value;
        BeautifulAuthActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                value = BeautifulAuthActivity.DEFAULT_INDEX;
                activity.finish();
                break;
            case 1:
                BeautifulAuthActivity.hideKeyboardAndSubmit(activity);
                break;
            case 2:
                value = BeautifulAuthActivity.DEFAULT_INDEX;
                activity.playSample(1);
                break;
            case 3:
                value = BeautifulAuthActivity.DEFAULT_INDEX;
                activity.playSample(2);
                break;
            // The default branch catches every mode other than 0 to 3, including negative ones, so
            // an unexpected mode plays sample 3.
            default:
                value = BeautifulAuthActivity.DEFAULT_INDEX;
                activity.playSample(3);
                break;
        }
    }
}
