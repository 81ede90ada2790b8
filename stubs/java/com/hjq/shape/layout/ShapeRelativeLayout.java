/*
 * Stand-in for ShapeView's ShapeRelativeLayout (com.github.getActivity:ShapeView, not served): a plain RelativeLayout whose
 * background is the shape its layout's shape_* attributes describe.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeRelativeLayout extends RelativeLayout {
    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
        shapeDrawableBuilder.intoBackgroundIfSet();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
