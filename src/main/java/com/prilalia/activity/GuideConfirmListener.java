package com.prilalia.activity;

import android.view.View;

import curtain.VideoPanel;
import guide.GuideClickListener;

/** The voice-sign guide's confirm button: closes the guide and opens what it pointed at. */
public final class GuideConfirmListener implements GuideClickListener {
    public final EditInfoActivity activity;

    public GuideConfirmListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, VideoPanel guide) {
        guide.dismiss();
        activity.binding.sideBar.performClick();
    }
}
