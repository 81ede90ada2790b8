package com.prilalia.activity;

import android.view.View;

import curtain.VideoPanel;
import guide.GuideClickListener;

/** The guide page's close button: only closes the guide. */
public final class GuideCloseListener implements GuideClickListener {
    @Override
    public void onClick(View view, VideoPanel guide) {
        guide.dismiss();
    }
}
