/*
 * Panel click listener that casts the clicked object to VideoPanel and dismisses it while allowing
 * state loss, and does nothing else.
 */
package com.prilalia.activity;

import panel.OnPanelClickListener;
import curtain.VideoPanel;

public final class DismissDialogCallback implements OnPanelClickListener {

    public DismissDialogCallback() {
    }

    @Override
    public final void onClick(Object param) {
        ((VideoPanel) param).dismissAllowingStateLoss();
    }
}
