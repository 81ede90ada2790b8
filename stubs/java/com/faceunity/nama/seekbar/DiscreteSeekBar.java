/*
 * Stand-in for the FaceUnity UI module's DiscreteSeekBar (demo source module, not served; its
 * listener, state creator and thumb listener are in the tree): a horizontal bar of whole steps from
 * min to max with a pulsing round thumb. A drag reports each new value to the listener.
 */
package com.faceunity.nama.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import widget.PulseDrawable;
import widget.SeekBarListener;

/**
 * No popup bubble with the current value appears above the thumb while it is dragged, unlike the
 * library's DiscreteSeekBar, which shows one.
 */
public class DiscreteSeekBar extends View {
    public static class CustomState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new CustomStateCreator();
        public int progress;
        public int max;
        public int min;

        /**
         * This stub reads none of the progress, max and min values back from the parcel, so they
         * stay 0. The library's CustomState reads all three back in the order writeToParcel writes
         * them.
         */
        public CustomState(Parcel source) {
            super(source);
        }

        public CustomState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(progress);
            dest.writeInt(max);
            dest.writeInt(min);
        }
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final PulseDrawable pulseDrawable = new PulseDrawable(Color.parseColor("#FF5A8C"));
    private final SeekBarListener thumbListener = new ThumbAnimationListener(this);
    private OnProgressChangeListener listener;
    private int min = 0;
    private int max = 100;
    private int progress = 0;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setColor(Color.parseColor("#FF5A8C"));
        pulseDrawable.setCallback(this);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        if (progress < min) {
            setProgress(min);
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        if (progress > max) {
            setProgress(max);
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        value = Math.max(min, Math.min(max, value));
        if (value == progress) {
            return;
        }
        progress = value;
        if (listener != null) {
            listener.onProgressChanged(this, value, fromUser);
        }
        invalidate();
    }

    private float thumbX() {
        int usable = getWidth() - getPaddingLeft() - getPaddingRight() - getHeight();
        float fraction = max == min ? 0f : (progress - min) / (float) (max - min);
        return getPaddingLeft() + getHeight() / 2f + usable * fraction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                thumbListener.onStartTrackingTouch();
                pulseDrawable.start();
                // fall through: the press itself moves the thumb
            case MotionEvent.ACTION_MOVE: {
                int usable = getWidth() - getPaddingLeft() - getPaddingRight() - getHeight();
                float fraction = usable <= 0 ? 0f : (event.getX() - getPaddingLeft() - getHeight() / 2f) / usable;
                fraction = Math.max(0f, Math.min(1f, fraction));
                setProgress(min + Math.round(fraction * (max - min)), true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                thumbListener.onStopTrackingTouch();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + cy;
        float right = getWidth() - getPaddingRight() - cy;
        float x = thumbX();
        canvas.drawRect(left, cy - 2, right, cy + 2, trackPaint);
        canvas.drawRect(left, cy - 2, x, cy + 2, progressPaint);
        int r = (int) cy;
        pulseDrawable.setBounds((int) x - r, 0, (int) x + r, getHeight());
        pulseDrawable.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == pulseDrawable || super.verifyDrawable(who);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        CustomState state = new CustomState(super.onSaveInstanceState());
        state.progress = progress;
        state.max = max;
        state.min = min;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof CustomState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        CustomState custom = (CustomState) state;
        super.onRestoreInstanceState(custom.getSuperState());
        min = custom.min;
        max = custom.max;
        progress = custom.progress;
        invalidate();
    }
}
