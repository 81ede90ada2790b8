package com.dx.prilalia.dkvideo.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.dx.prilalia.dkvideo.widget.component.PipControlView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * This controller is built from components: CompleteView, ErrorView and PipControlView are each
 * created in g with this view's context.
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
    public final void g() {
        // super.g() runs before the three components are created and passed to b in this order.
        super.g();
        b(new CompleteView(getContext()));
        b(new ErrorView(getContext(), null));
        b(new PipControlView(getContext()));
    }
}
