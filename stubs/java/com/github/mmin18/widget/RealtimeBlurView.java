/*
 * Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview, not served): no live blur of
 * what lies behind it; it covers it with a plain translucent grey.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private static final int OVERLAY = 0xAAEEEEEE;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(OVERLAY);
    }

    public void setOverlayColor(int color) {
        setBackgroundColor(color);
    }
}
