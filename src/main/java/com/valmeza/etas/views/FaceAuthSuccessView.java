/*
 * Draws a white circular arc with a two-stroke tick inside it, centred in the view. How far each
 * part extends depends only on the public fields sweepAngle, tickLeftOffset and tickRightOffset.
 * These start at zero, so nothing but an empty arc is drawn until something sets them and calls
 * invalidate. onMeasure must run before drawing, because it sets the centre that onDraw uses.
 */
package com.valmeza.etas.views;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import task.ActionTask;

public class FaceAuthSuccessView extends View {

    /**
     * 存储圈圈半径的数值
     */
    public float radius = 150;

    /**
     * 存储圆心X坐标的数值
     */
    public float centerX;

    /**
     * 存储圆心Y坐标的数值
     */
    public float centerY;

    /**
     * 存储圆弧绘制框使用的数据
     */
    public final RectF arcBounds = new RectF();

    public ActionTask callback;

    /**
     * 圆弧角度
     */
    public int sweepAngle;

    /**
     * 左侧尖角路径距离上一个点的X坐标偏移量
     */
    public Float tickLeftOffset = 0F;

    /**
     * 右侧侧尖角路径距离上一个点的X坐标偏移量
     */
    public Float tickRightOffset = 0F;

    /**
     * 存储左侧尖角偏移量动画
     */
    public ValueAnimator leftTickAnimator;

    /**
     * 存储右侧侧尖角偏移量动画
     */
    public ValueAnimator rightTickAnimator;

    /**
     * 存储圆弧动画
     */
    public ValueAnimator arcAnimator;

    /**
     * 定义动画组合对象(用于存放请各个动画，并同步指定播放还是顺序播放)
     */
    public final AnimatorSet animatorSet = new AnimatorSet();

    /**
     * 存储绘制弧线的画笔
     */
    public final Paint arcPaint;

    /**
     * 存储绘制左右两边对号画笔
     */
    public final Paint tickPaint;

    /**
     * 在 xml 中使用时自动调用该方法
     */
    public FaceAuthSuccessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceAuthSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //绘制弧线画笔
        arcPaint = new Paint();
        // Both paints are identical 10-pixel round-joined strokes; only setPaintColor changes them
        // afterwards.
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeWidth(10);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);

        //绘制对号画笔
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setStrokeWidth(10);
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStyle(Paint.Style.STROKE);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The arc's bounds are the square of side 2 * radius around the centre, so the arc lies on
        // a circle of that radius.
        arcBounds.left = centerX - radius;
        arcBounds.top = centerY - radius;
        arcBounds.right = centerX + radius;
        arcBounds.bottom = centerY + radius;
        // The arc starts at angle 0 (the 3 o'clock position) and runs clockwise through sweepAngle
        // degrees.
        canvas.drawArc(arcBounds, 0, sweepAngle, false, arcPaint);

        // The left stroke starts radius/2 left of the centre and goes down-right at 45 degrees.
        // With radius 150 and an offset of 75, it ends at (centerX, centerY + 75), the point where
        // the right stroke starts.
        canvas.drawLine(centerX - radius / 2, centerY, centerX - radius / 2 + tickLeftOffset, centerY + tickLeftOffset, tickPaint);
        // The right stroke rises 1.5 pixels for each pixel it moves right, so it is steeper than
        // the left one.
        canvas.drawLine(centerX, centerY + radius / 2, centerX + tickRightOffset, centerY + radius / 2 - tickRightOffset * 1.5f, tickPaint);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Integer division puts the centre at the whole-pixel midpoint; e.g. a width of 301 gives
        // centerX 150.
        centerX = width / 2;
        centerY = height / 2;
    }

    /**
     * 设置绘制的颜色
     */
    public void setPaintColor(int colorId) {
        // The value is applied directly to both paints as a packed color, and invalidate redraws
        // the view with it.
        arcPaint.setColor(colorId);
        tickPaint.setColor(colorId);
        invalidate();
    }
}
