/*
 * Handles clicks on RateRemindDialog: action 0 opens InviteShareWebActivity from the dialog's
 * context and then dismisses, and any other action only dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.dx.prilalia.activity.invite.InviteShareWebActivity;

public final class InviteClickListener implements View.OnClickListener {
    public final int action;
    public final RateRemindDialog dialog;

    public InviteClickListener(RateRemindDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both paths end in dismiss, so the dialog closes whichever view was tapped.
        switch (this.action) {
            case 0: {
                InviteShareWebActivity.launch(this.dialog.getContext());
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();
            }
        }
    }
}
