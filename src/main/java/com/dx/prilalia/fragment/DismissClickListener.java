/*
 * Dismisses a LevelUpDialog on click; mode 1 and every other mode both just call dismiss, so the
 * mode does not change the behaviour.
 */
package com.dx.prilalia.fragment;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final LevelUpDialog dialog;

    public DismissClickListener(LevelUpDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
        }
    }
}
