/*
 * A controller with no layout of its own: getLayoutId returns 0. Both constructors add a
 * DebugInfoView component, and showNetWarning always returns false.
 */
package com.dx.prilalia.dkvideo.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.dx.prilalia.dkvideo.widget.component.DebugInfoView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
        addControlComponent(new DebugInfoView(getContext()));
    }

    public TikTokController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addControlComponent(new DebugInfoView(getContext()));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public final boolean showNetWarning() {
        return false;
    }
}
