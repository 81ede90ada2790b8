/*
 * Panel click listener for EditInfoActivity that dismisses the clicked VideoPanel first and then
 * calls openVoiceSignature, so the panel is closed before that step starts.
 */
package com.prilalia.activity;

import panel.OnPanelClickListener;
import curtain.VideoPanel;

public final class EditInfoDialogCallback implements OnPanelClickListener {

    public final EditInfoActivity activity;

    public EditInfoDialogCallback(EditInfoActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(Object param) {
        ((VideoPanel) param).dismissAllowingStateLoss();
        int i = EditInfoActivity.NO_RESULT;
        activity.openVoiceSignature();
    }
}
