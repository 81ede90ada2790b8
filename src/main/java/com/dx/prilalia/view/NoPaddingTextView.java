/*
 * Text view sized and drawn by the tight glyph bounds of its text rather than by line metrics or
 * padding, so the view is as big as the inked text. Both onMeasure and onDraw recompute those
 * bounds from the current text with the view's own paint.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {
    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final TextPaint paint = getPaint();
    public final Rect textBounds = new Rect();
    public final Boolean measureEnabled = true;

    @Override
    public final void onDraw(Canvas canvas) {
        String text = getText().toString();
        int length = text.length();
        // getTextBounds returns bounds relative to the baseline origin, so top is negative for
        // glyphs above the baseline.
        paint.getTextBounds(text, 0, length, textBounds);

        if (length == 0) {
            textBounds.right = textBounds.left;
        }

        int save = textBounds.left;
        int baseLine = textBounds.bottom;
        // Example: bounds left 2, top -30, bottom 8. After the shift the bottom is 38, so the text
        // is drawn at x -2 and baseline y 30, placing the ink at the view's top-left corner.
        textBounds.offset(-textBounds.left, -textBounds.top);
        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        canvas.drawText(text, -save, textBounds.bottom - baseLine, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureEnabled) {
            String text = getText().toString();
            int letters = text.length();
            paint.getTextBounds(text, 0, letters, textBounds);

            if (letters == 0) {
                textBounds.right = textBounds.left;
            }
            // The height is bottom minus top, so with the example bounds 8 - (-30) gives 38; empty
            // text gives a width of 0.
            setMeasuredDimension(textBounds.right - textBounds.left, -textBounds.top + textBounds.bottom);
        }
    }
}
