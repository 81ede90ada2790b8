/*
 * Handles clicks for a test activity, choosing the action from the type fixed at construction.
 */
package app.callback;

import android.view.View;

import com.dx.prilalia.activity.test.Test4Activity;

import app.util5.AppUtilsKt;
import com.dx.prilalia.util.AppLogger;
import app.dialog.InputDialogFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Test4Activity activity;

    public ClickDispatcher(Test4Activity test4Activity, int type) {
        this.type = type;
        this.activity = test4Activity;
    }

    @Override
    public final void onClick(View view) {
        Test4Activity test4Activity = this.activity;
        // Type 0 reads the failure log, type 1 clears the video cache and then records a log
        // entry, and any other type opens an input dialog whose presenter is the activity's
        // callbackTask.
        switch (this.type) {
            case 0:
                Test4Activity.readFailLog(test4Activity);
                return;
            case 1:
                AppUtilsKt.clearVideoCache(Test4Activity.getActivity(test4Activity));
                AppLogger.record();
                return;
            default:
                int emptyState = Test4Activity.EMPTY_STATE;
                InputDialogFragment inputDialogFragment = new InputDialogFragment();
                inputDialogFragment.presenter = test4Activity.callbackTask;
                // Each such click creates and shows a new dialog instance under the tag
                // InputDialogFragment.
                inputDialogFragment.show(test4Activity.getSupportFragmentManager(), "InputDialogFragment");
                return;
        }
    }
}
