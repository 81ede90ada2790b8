/*
 * Restores the full call layout, but only while CallMainActivity.callStatus equals 6. It shows the
 * top and bottom bars and the chat entry, swaps the videos back if the local one is in the small
 * view, and reapplies the side panel's saved right margin.
 */
package com.dx.prilalia.callplus;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import rx.functions.Action1;

public final class CallLayoutUpdater implements Action1 {
    public final CallMainActivity activity;

    public CallLayoutUpdater(CallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        if (CallMainActivity.callStatus == 6) {
            CallMainActivity activity = this.activity;
            activity.binding.topBar.setVisibility(View.VISIBLE);
            activity.binding.bottomBar.setVisibility(View.VISIBLE);
            // Chat entry is shown only when it is INVISIBLE and bannedMe is false; a GONE entry
            // stays hidden.
            if (!activity.bannedMe && activity.binding.chatEntry.getVisibility() == View.INVISIBLE) {
                activity.binding.chatEntry.setVisibility(View.VISIBLE);
            }
            if (activity.localVideoInSmallView) {
                activity.swapVideoViews();
            }
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.binding.sideLayout.getLayoutParams();
            layoutParams.rightMargin = activity.savedRightMargin;
            activity.binding.sideLayout.setLayoutParams(layoutParams);
            // Clearing the saved value means a later run with nothing newly saved applies a right
            // margin of 0.
            activity.savedRightMargin = 0;
        }
    }
}
