/*
 * Click handler that first removes an overlay view from its frame container. It then runs the host
 * activity's pending action, but only if the host's own isNull check says that action is not null.
 */
package com.prilalia.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class OverlayRemoveClickListener implements View.OnClickListener {
    public final BaseWebActivity host;
    public final FrameLayout container;
    public final ViewGroup child;

    public OverlayRemoveClickListener(BaseWebActivity host, FrameLayout container, ViewGroup child) {
        this.host = host;
        this.container = container;
        this.child = child;
    }

    @Override
    public final void onClick(View view) {
        this.container.removeView(child);
        BaseWebActivity page = this.host;
        if (!page.isNull(page.pendingAction)) {
            page.handlePendingAction(page.pendingAction);
        }
    }
}
