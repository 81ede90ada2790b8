/*
 * Click listener holding a SignRemindDialog and a mode. Mode 0 and every other mode do the same
 * thing: any click closes the dialog.
 */
package app.dialog;

import android.view.View;

public final class ClickDismissListener implements View.OnClickListener {
    public final int mode;
    public final SignRemindDialog dialog;

    public ClickDismissListener(SignRemindDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
