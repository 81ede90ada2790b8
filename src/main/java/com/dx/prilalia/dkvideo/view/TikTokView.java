package com.dx.prilalia.dkvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A short-video page's overlay (TikTokPagerAdapter's page layout): holds the page's description
 * and the author's avatar over the video.
 */
public class TikTokView extends FrameLayout {
    public TikTokView(Context context) {
        super(context);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
