/*
 * Click handler for a BasePickerDialog's buttons. Mode 0 only dismisses the dialog, and any other
 * mode dismisses it and then calls onConfirm.
 */
package app.picker;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;

    public final BasePickerDialog owner;

    public DialogDismissListener(BasePickerDialog basePickerDialog, int mode) {
        this.mode = mode;
        this.owner = basePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.dialog.dismiss();
                return;
            default:
                this.owner.dialog.dismiss();
                // This runs after dismiss, so onConfirm always executes with the dialog already
                // closed.
                this.owner.onConfirm();
                return;
        }
    }
}
