/*
 * Handles two VoucherDialog buttons. Action 0 closes the dialog and posts a go-to-first-page
 * event; any other value closes it and backgrounds the app.
 */
package app.dialog;

import android.view.View;

import com.prilalia.activity.MainActivity;

import app.bus.TagBus;

public final class ExitClickListener implements View.OnClickListener {
    public final int action;
    public final VoucherDialog dialog;


    public ExitClickListener(VoucherDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                VoucherDialog dialog = this.dialog;
                dialog.dismiss();
                TagBus.getInstance().post("event_to_firstpage", "event_to_firstpage");
                break;
            default:
                dialog = this.dialog;
                dialog.dismiss();
                MainActivity activity = (MainActivity) dialog.getActivity();
                // moveTaskToBack(true) returns false when the task cannot be moved back; only then
                // is the activity finished and the process stopped.
                if (!activity.moveTaskToBack(true)) {
                    activity.finish();
                    System.exit(0);
                }
        }
    }
}
