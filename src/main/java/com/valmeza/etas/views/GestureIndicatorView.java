/*
 * Draws one circle indicator, outlined in defaultColor or filled in linkageColor depending on
 * displayMode. The measure pass derives the centre and radius from the view's size. setDisplayMode
 * triggers a redraw, but the colour setters do not.
 */
package com.valmeza.etas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import gesture.IndicatorMode;

/**
 * 指示器view
 */
public class GestureIndicatorView extends View {

    public float centerX, centerY;
    public float radius;

    public Paint paint;
    public IndicatorMode displayMode;

    public int defaultColor, linkageColor;

    public void setDisplayMode(IndicatorMode mode) {
        this.displayMode = mode;
        invalidate();
    }

    public void setDefaultColor(int color) {
        this.defaultColor = color;
    }

    public void setLinkageColor(int color) {
        this.linkageColor = color;
    }

    /**
     * This constructor leaves paint and displayMode null, so the caller must set both before the
     * first draw.
     */
    public GestureIndicatorView(Context context) {
        super(context);
    }

    public GestureIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayMode = IndicatorMode.DEFAULT;
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (displayMode) {
            case DEFAULT:
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(defaultColor);
                break;
            case PROMPT:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(linkageColor);
                break;
        }
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the measured view square at the width's
        // size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The centre and radius are both half the smaller spec size; e.g. 24 x 24 gives a centre
        // at (12, 12) and a radius of 12.
        centerX = centerY = width >= height ? height / 2 : width / 2;
        radius = width >= height ? height / 2 : width / 2;
    }
}
