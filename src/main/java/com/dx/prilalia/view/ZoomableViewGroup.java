/*
 * FrameLayout that sends every touch event to a pinch-scale detector whose callbacks go to a
 * ZoomGestureListener built with this view. Both scale and lastScale start at 1. While scale is
 * exactly 1, measuring and layout use plain FrameLayout behavior. At any other scale, both are
 * replaced by variants that multiply the children's size or centering offset by scale.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.emoji.picker.ZoomGestureListener;

public class ZoomableViewGroup extends FrameLayout {
    /**
     * Current zoom factor; only the exact value 1 selects the stock FrameLayout path in onMeasure
     * and onLayout.
     */
    public float scale;
    public final ScaleGestureDetector scaleDetector;
    public float lastScale;

    public ZoomableViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scale = 1.0f;
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this));
        this.lastScale = this.scale;
    }

    public ZoomableViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.scale = 1.0f;
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this));
        this.lastScale = this.scale;
    }

    @Override  // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.scale == 1.0d) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                Log.w("ZoomableViewGroup", "onLayout: r=" + right + ", l=" + left);
                // Each visible child is centered and the offset is multiplied by scale; for
                // example, a width of 400, a child of 200 and a scale of 1.5 give childLeft = (400
                // - 200) / 2 * 1.5 = 150.
                int childLeft = (int) ((((right - left) - measuredWidth) / 2.0f) * this.scale);
                int childTop = (int) ((((bottom - top) - measuredHeight) / 2.0f) * this.scale);
                Log.w("ZoomableViewGroup", "onLayout: childLeft=" + childLeft + ", childWidth=" + measuredWidth);
                // The child keeps its measured size, and only its position depends on scale.
                childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
            }
        }
    }

    @Override  // android.widget.FrameLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.scale == 1.0d) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View.MeasureSpec.getMode(widthMeasureSpec);
        View.MeasureSpec.getMode(heightMeasureSpec);
        View.MeasureSpec.getSize(widthMeasureSpec);
        View.MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured with the unscaled parent specs, and the largest width and height
        // among them are then multiplied by scale.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i4 = 0; i4 < getChildCount(); i4++) {
            View childAt = getChildAt(i4);
            maxWidth = Math.max(maxWidth, childAt.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, childAt.getMeasuredHeight());
        }
        int scaleWidth = (int) (maxWidth * this.scale);
        Log.w("ZoomableViewGroup", "onMeasure: width=" + scaleWidth + ", widthMeasureSpec=" + widthMeasureSpec);
        // resolveSize limits the scaled size by the specs: under AT_MOST 500 a scaled width of 600
        // becomes 500, and under EXACTLY the spec size is used.
        setMeasuredDimension(View.resolveSize(scaleWidth, widthMeasureSpec), View.resolveSize((int) (maxHeight * this.scale), heightMeasureSpec));
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        this.scaleDetector.onTouchEvent(motionEvent);
        // Returning true keeps this view receiving the rest of each gesture after ACTION_DOWN,
        // which the detector needs to follow a pinch.
        return true;
    }
}
