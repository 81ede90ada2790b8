/*
 * Closes a CommentInputDialogFragment when a view it is attached to is clicked; the fragment gives
 * each tappable view its own instance with a mode value.
 */
package com.dx.prilalia.fragment;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener
{
    public final int mode;
    public final CommentInputDialogFragment dialog;

    public DismissClickListener2(final CommentInputDialogFragment dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Mode 0 and every other mode run the same dismiss() call, so the mode does not change
        // what a click does.
        switch (this.mode) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
