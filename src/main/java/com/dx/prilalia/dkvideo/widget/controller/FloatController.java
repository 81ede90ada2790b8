package com.dx.prilalia.dkvideo.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.dx.prilalia.dkvideo.widget.component.PipControlView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * This controller is built from components: CompleteView, ErrorView and PipControlView are each
 * created in initView with this view's context.
 */
public class FloatController extends GestureVideoController {

    public FloatController(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public final void initView() {
        // super.initView() runs before the three components are created and added in this order.
        super.initView();
        addControlComponent(new CompleteView(getContext()));
        addControlComponent(new ErrorView(getContext(), null));
        addControlComponent(new PipControlView(getContext()));
    }
}
