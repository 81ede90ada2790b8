/*
 * Draws a live audio level meter as a row of rounded white bars centred vertically, fed by
 * setAudioDBChanged. Each call stores one level in volumeData and a random starting phase in
 * animateData at index volumeLen, then asks for a redraw. Each drawVolume pass puts the newest
 * level at the left edge, with older ones to its right, and advances the phase of every bar it
 * drew, so visible bars keep pulsing on each redraw. Both arrays hold 600 entries.
 */
package com.dx.prilalia.rong.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import util.LogUtil;

public class AudioWavView extends View {

    private Paint paint;
    private int volumeLen = 0;
    private int[] volumeData;
    private int[] animateData;
    private float cornerRadius;
    private int lumpWidth;
    private int lumpMinHeight;
    private int animateMinHeight;
    private int lumpMaxHeight;
    private int lumpSpace;

    public AudioWavView(Context context) {
        super(context);
        init(context);
    }

    public AudioWavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioWavView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example 1.5dp at density 2
     * gives 3.5, which becomes 3.
     */
    private int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private void drawVolume(Canvas canvas) {
        // Nothing is drawn before the first level arrives or after reset.
        if (volumeLen == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int verticalCenter = height / 2;
        int lumpFullWidth = lumpWidth + lumpSpace;
        // Counts how many bars fit, adding one spacing because the last bar needs no gap after it.
        // For example, width 300 with bar 9 and gap 9 gives 309 / 18 = 17 bars.
        int canvasLumpCount = (width + lumpSpace) / (lumpWidth + lumpSpace);
        // When there are more levels than fit, only the newest canvasLumpCount are drawn, so older
        // levels scroll off the right edge.
        int startPosition = volumeLen < canvasLumpCount ? 0 : volumeLen - canvasLumpCount;
        int rectLeftMargin = 0;
        for (int i = volumeLen - 1; i >= startPosition; i--) {
            RectF rect = new RectF();
            int left = rectLeftMargin * lumpFullWidth;
            int right = left + lumpWidth;
            int lumpHeight = getLumpHeight(volumeData[i], animateData[i]);
            int lumpHalf = lumpHeight / 2;
            int top = verticalCenter - lumpHalf;
            int bottom = verticalCenter + lumpHalf;
            rect.set(left, top, right, bottom);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            rectLeftMargin++;
            animateData[i]++;
        }
    }

    private int getLumpHeight(int volume, int animateIndex) {
        int height;
        int fullVolumeMax = 5;
        // Splits the free height range into five volume steps. For example, at density 3 (min 27,
        // max 90) this is 63 / 5 = 12 px per step, so volume 3 gives 36 + 27 = 63.
        int volumeRealMax = (lumpMaxHeight - lumpMinHeight) / fullVolumeMax;
        volume = volume > fullVolumeMax ? fullVolumeMax : volume;
        height = (volumeRealMax * volume) + lumpMinHeight;

        // the lump grows and shrinks over a 17-step animation cycle
        int divisor = animateIndex % 17;
        // A remainder is negative only for a negative phase, which needs the counter to wrap past
        // the int range; the bar then has zero height.
        if (divisor < 0) {
            return 0;
        }
        // Mirrors the remainder so the step runs 0 to 8 and back to 0. For example, divisor 10
        // gives 6, and with height 63 and minimum 18 the step is 5, so the bar is 18 + 30 = 48.
        int realIndex = divisor > 8 ? 16 - divisor : divisor;
        int increment = (height - animateMinHeight) / 8;
        return animateMinHeight + (increment * realIndex);
    }

    private void init(Context context) {
        lumpWidth = dip2px(context, 3);
        lumpMinHeight = dip2px(context, 9);
        lumpMaxHeight = dip2px(context, 30);
        lumpSpace = dip2px(context, 3);
        cornerRadius = dip2px(context, 1.5f);
        animateMinHeight = dip2px(context, 6);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        int maxSize = 600;
        volumeData = new int[maxSize];
        animateData = new int[maxSize];
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawVolume(canvas);
    }

    /**
     * The animateData array is kept, but each new level overwrites its own slot with a fresh
     * phase.
     */
    public void reset() {
        volumeLen = 0;
        volumeData = new int[600];
    }

    public void setAudioDBChanged(int dB) {
        // A value of -1 adds no level and only redraws, which advances the pulse of the bars
        // already stored.
        if (dB == -1) {
            invalidate();
            return;
        }
        // Zero becomes 1 so a silent sample still rises one step above the minimum bar height.
        dB = dB == 0 ? 1 : dB;
        LogUtil.logInfo("AudioWavView", "setAudioDBChanged = " + dB);
        volumeData[volumeLen] = dB;
        volumeLen++;
        Random r = new Random();
        // The phase is random in 0..7, so neighbouring bars start out of step.
        animateData[volumeLen - 1] = r.nextInt(8);
        invalidate();
    }
}
