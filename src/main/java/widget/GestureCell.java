package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One point of the gesture lock grid: an outer circle with a border and an inner dot, in the
 * colours the lock view sets for its state.
 */
public class GestureCell extends View {
    public float innerCircleRadiusRate;
    public float outerCircleBorderWidth;
    public Paint paint;
    public int outerCircleBorderColor;
    public int outerCircleColor;
    public int innerCircleColor;

    public GestureCell(Context context) {
        super(context);
    }

    public void setInnerCircleRadiusRate(float rate) {
        innerCircleRadiusRate = rate;
    }

    public void setOuterCircleBorder(float width) {
        outerCircleBorderWidth = width;
    }

    /** Radius of the outer circle inside its border. */
    public double getOuterCircleRadius() {
        return (Math.min(getWidth(), getHeight()) - outerCircleBorderWidth) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = (float) getOuterCircleRadius();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(outerCircleColor);
        canvas.drawCircle(cx, cy, outer, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outerCircleBorderWidth);
        paint.setColor(outerCircleBorderColor);
        canvas.drawCircle(cx, cy, outer, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(innerCircleColor);
        canvas.drawCircle(cx, cy, outer * innerCircleRadiusRate, paint);
    }
}
