/*
 * Draws the span's text as a stroked outline in its own color and stroke width. It uses a private
 * Paint copied from the caller's, so the caller's paint is not restyled.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class OutlineSpan extends MeasuredSpan {

    public int color;
    public int strokeWidth;
    public final Paint strokePaint = new Paint();

    @Override // text.span.MeasuredSpan
    public final void drawContent(Canvas canvas, Paint paint, CharSequence charSequence, int start, int end, float x, int y) {
        Paint outlinePaint = this.strokePaint;
        // The one Paint is reused for every draw, and it is reset from the caller's paint each
        // time before the outline settings are applied.
        outlinePaint.set(paint);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setTextSize(paint.getTextSize());
        outlinePaint.setStrokeWidth(this.strokeWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(this.color);
        canvas.drawText(charSequence, start, end, x, y, outlinePaint);
    }
}
