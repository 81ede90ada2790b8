/*
 * Image view whose drawing is clipped to a rounded rectangle with separate corner radii, and whose
 * height can be forced from its width by a numerator and denominator ratio. Radii from XML are
 * pixel dimensions, while the setters take dp and convert them. Every radius change must be
 * followed by updateRadii, because onDraw reads only the rebuilt array. Nothing here invalidates
 * the view, so a new radius appears on the next redraw.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.dx.prilalia.util.AppUtils;

public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        ratioNumerator = a.getInt(R.styleable.RoundImageView_numerator, 0);
        ratioDenominator = a.getInt(R.styleable.RoundImageView_denominator, 0);

        float radius = a.getDimension(R.styleable.RoundImageView_radius, 0);
        // A non-zero shared radius overrides the four per-corner attributes; 0 falls back to them.
        if (radius != 0) {
            leftTopRadius = radius;
            rightTopRadius = radius;
            rightBottomRadius = radius;
            leftBottomRadius = radius;
        } else {
            leftTopRadius = a.getDimension(R.styleable.RoundImageView_leftTopRadius, 0);
            leftBottomRadius = a.getDimension(R.styleable.RoundImageView_leftBottomRadius, 0);
            rightBottomRadius = a.getDimension(R.styleable.RoundImageView_rightBottomRadius, 0);
            rightTopRadius = a.getDimension(R.styleable.RoundImageView_rightTopRadius, 0);
        }
        updateRadii();
        a.recycle();
    }

    public int ratioNumerator = 0;
    public int ratioDenominator = 0;

    public float leftTopRadius = 0;
    public float rightTopRadius = 0;
    public float rightBottomRadius = 0;
    public float leftBottomRadius = 0;
    /**
     * Eight values in x and y pairs, clockwise from the top-left, as Path.addRoundRect expects.
     */
    public float[] radii;

    public final void updateRadii() {
        // Each corner uses the same value for x and y, giving circular corners.
        radii = new float[]{leftTopRadius, leftTopRadius,
                rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius,
                leftBottomRadius, leftBottomRadius};
    }
    public void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = AppUtils.dpToPx(MyApplication.getmAppContext(), leftTopRadius);
        updateRadii();
    }

    public void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius =  AppUtils.dpToPx(MyApplication.getmAppContext(), rightTopRadius);
        updateRadii();
    }

    public void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = AppUtils.dpToPx(MyApplication.getmAppContext(), rightBottomRadius);;
        updateRadii();
    }

    public void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = AppUtils.dpToPx(MyApplication.getmAppContext(), leftBottomRadius);
        updateRadii();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // 从画布中划分出一个圆角矩形区域，后续绘制内容都会被限制在这个区域内
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        // The clip is applied before super.onDraw so the drawable itself is cut to the rounded
        // shape; the draw filter turns on bitmap filtering for scaled images.
        Path roundPath = new Path();
        int width = getWidth();
        int height = getHeight();
        roundPath.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both attributes must be non-zero; either being 0 leaves normal measuring.
        if (ratioNumerator != 0 && ratioDenominator != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 300 with 9/16 gives 2700 / 16 = 168 after integer truncation. Both
            // specs become EXACTLY, so the parent's original modes are ignored.
            int height = width * ratioNumerator / ratioDenominator;

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
