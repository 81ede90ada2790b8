/*
 * Base for spans that measure their text with the caller's paint and leave the drawing to
 * subclasses through drawContent. Before drawContent runs, draw forces the paint fully opaque.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class MeasuredSpan extends ReplacementSpan {
    /**
     * Set by getSize and read by subclasses while drawing, so it holds the width from the most
     * recent measure.
     */
    public float width;

    public abstract void drawContent(Canvas canvas, Paint paint, CharSequence charSequence, int start, int end, float x, int y);

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Draw fully opaque, then restore the caller's alpha.
        int iAlpha = paint.getAlpha();
        if (iAlpha != 255) {
            paint.setAlpha(255);
        }
        drawContent(canvas, paint, charSequence, start, end, x, y);
        paint.setAlpha(iAlpha);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        this.width = paint.measureText(charSequence, start, end);
        // Copies the paint's top, ascent, descent and bottom into the line metrics, so the span
        // keeps the text's own height. Leading is left untouched.
        Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
        if (fontMetricsInt != null) {
            fontMetricsInt.top = paintMetrics.top;
            fontMetricsInt.ascent = paintMetrics.ascent;
            fontMetricsInt.descent = paintMetrics.descent;
            fontMetricsInt.bottom = paintMetrics.bottom;
        }
        return (int) this.width;
    }
}
