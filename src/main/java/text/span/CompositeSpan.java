/*
 * Merges several ReplacementSpans so that they all act on the same text range. Drawing and
 * paint-state updates go to each child in list order, and the reported size is the widest child's
 * width.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CompositeSpan extends ReplacementSpan {
    public float maxWidth;
    public final List<ReplacementSpan> spans;

    public CompositeSpan(ReplacementSpan... replacementSpanArr){
        // Arrays.asList wraps the varargs array in a fixed-size list. With no arguments nothing is
        // drawn, and getSize returns whatever maxWidth already holds.
        this.spans = Arrays.asList(replacementSpanArr);
    }
    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Iterator<ReplacementSpan> iterator = this.spans.iterator();
        while (iterator.hasNext()) {
            // Every child draws at the same x, so later children paint over earlier ones.
            iterator.next().draw(canvas, charSequence, start, end, x, top, y, bottom, paint);
        }
    }
    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // maxWidth is never reset, so it can only grow. For example, children measuring 40 and 60
        // give 60, and a later pass measuring 30 and 20 still returns 60. The same fontMetricsInt
        // goes to every child, so a later child can overwrite values set by an earlier one.
        for (ReplacementSpan replacementSpan : this.spans) {
            this.maxWidth = Math.max(this.maxWidth, replacementSpan.getSize(paint, charSequence, start, end, fontMetricsInt));
        }
        return (int) this.maxWidth;
    }
    @Override // android.text.style.ReplacementSpan
    public final void updateDrawState(TextPaint textPaint) {
        // The base update runs first and the children follow in order, so a later child's paint
        // changes win.
        super.updateDrawState(textPaint);
        Iterator<ReplacementSpan> iterator = this.spans.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateDrawState(textPaint);
        }
    }
    @Override // android.text.style.ReplacementSpan
    public final void updateMeasureState(TextPaint textPaint) {
        super.updateMeasureState(textPaint);
        Iterator<ReplacementSpan> iterator = this.spans.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateMeasureState(textPaint);
        }
    }
}
