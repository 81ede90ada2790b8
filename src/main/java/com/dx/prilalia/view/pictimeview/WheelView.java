/*
 * Draws a column of strings with the centre row as the selection, and turns touches into a scroll
 * offset. The position is initPosition plus totalScrollY measured in rows: currentIndex rounds
 * that, wrapping it in loop mode and clamping it otherwise, and onDraw stores it in selectedIndex
 * while drawing offset rows on each side. onMeasure sets itemHeight from the centre paint's font
 * height, and the scroll and draw paths return early while it is zero. Scroll tasks run on one
 * lazily made daemon Timer, and at most one task is kept at a time.
 */
package com.dx.prilalia.view.pictimeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.picker.DividerConfig;
import app.picker.FlingTask;
import app.picker.OnItemSelectedListener;
import app.picker.ScrollTask;
import com.dx.prilalia.callplus.MultiTaskHandler;

/**
 * The pickers' wheel: the items stand in a column, the centre row is the selection. Dragging moves
 * totalScrollY; a fling runs FlingTask, a release runs ScrollTask to the nearest row. Both tasks
 * talk to the view through handler (1000 redraw, 2000 settle after a fling, 3000 selection done).
 */
public class WheelView extends View {
    /**
     * Made with this view so the timer tasks, which run on the Timer's own thread, can reach the
     * view through messages.
     */
    public final Handler handler = new MultiTaskHandler(this);
    public OnItemSelectedListener onItemSelectedListener;
    public final ArrayList<String> items = new ArrayList<>();
    // drawn after the centre item, e.g. "年"
    public String unit = "";
    /**
     * The last centre row found by onDraw; scrolling does not change it until the next draw, while
     * currentIndex gives the live value.
     */
    public int selectedIndex;
    /**
     * The row that totalScrollY is measured from; setSelectedIndex resets it together with
     * totalScrollY.
     */
    public int initPosition;
    /**
     * Scroll distance in pixels from initPosition, where a positive value moves to later rows; in
     * non-loop mode drags keep it between -initPosition*itemHeight and
     * (size-1-initPosition)*itemHeight.
     */
    public float totalScrollY;
    public float itemHeight;
    /**
     * onDraw recomputes this from cycleDisable on every draw, so a change made to this field alone
     * does not last.
     */
    public boolean isLoop;
    public boolean cycleDisable = true;
    public int textColorOut = 0xFFbbbbbb;
    public int textColorCenter = 0xFF333333;
    public final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lineSpaceMultiplier = 2.0f;
    /**
     * A negative value makes onMeasure use the text size in pixels as the padding on each side.
     */
    public int textPadding = -1;
    /**
     * The number of rows drawn on each side of the centre; the measured height is 2*offset+1 rows.
     */
    public int offset = 3;
    public boolean useWeight;
    public boolean textSizeAutoFit;
    public DividerConfig dividerConfig;
    private Timer timer;
    /**
     * The one running fling or settle task; stopScroll cancels it before another one starts.
     */
    private TimerTask task;
    private float previousY;
    private final GestureDetector gestureDetector;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        // Sets both paints to 16sp, and itemHeight is derived from that size at the next measure.
        setTextSize(16);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Cancels any running settle or fling, so two tasks never move totalScrollY at the
                // same time.
                stopScroll();
                task = new FlingTask(WheelView.this, velocityY);
                // Starts now and repeats every 5 ms on the timer's thread.
                timer().schedule(task, 0, 5);
                return true;
            }
        });
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Each item is stored as String.valueOf(item), so a null entry shows as the text null. The
     * scroll is reset to zero, but initPosition is kept.
     */
    public void setItems(List items) {
        this.items.clear();
        for (Object item : items) {
            this.items.add(String.valueOf(item));
        }
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setItems(String unit, List items, int index) {
        // A null unit becomes empty text; an index outside the new list leaves initPosition as it
        // was.
        this.unit = unit == null ? "" : unit;
        setItems(items);
        setSelectedIndex(index);
    }

    /** Shows items with value selected; a value not in the list selects the first row. */
    public void setItemsAndSelect(String value, List items) {
        setItems(items);
        // indexOf gives -1 for a missing value, and Math.max turns that into row 0.
        setSelectedIndex(Math.max(0, this.items.indexOf(value)));
    }

    public void setSelectedIndex(int index) {
        // Out-of-range indexes are ignored, and on an empty list that is every index.
        if (index < 0 || index >= items.size()) return;
        initPosition = index;
        selectedIndex = index;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        // Values of 1.0 or less are ignored, so rows are always taller than the text height.
        if (multiplier > 1.0f) lineSpaceMultiplier = multiplier;
    }

    public void setTextPadding(int padding) {
        textPadding = padding;
    }

    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        paintOuterText.setTypeface(typeface);
        paintCenterText.setTypeface(typeface);
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        paintDivider.setColor(config.color);
        paintDivider.setAlpha(config.alpha);
    }

    public void setOffset(int offset) {
        // Zero and negative values are ignored.
        if (offset >= 1) this.offset = offset;
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
        isLoop = !disable;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextSizeAutoFit(boolean autoFit) {
        textSizeAutoFit = autoFit;
    }

    public void stopScroll() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /** Scrolls to the nearest row; action 2 comes after a fling. */
    public void smoothScroll(int action) {
        stopScroll();
        // Before the first measure there is no row size to snap to, so no task is scheduled.
        if (itemHeight <= 0) return;
        // Folds the remainder into the range 0..itemHeight even for a negative scroll. For
        // example, with itemHeight 40 and totalScrollY -50: -50 % 40 is -10, adding 40 gives 30,
        // and 30 % 40 stays 30.
        float rest = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // A rest of 30 is more than half of 40, so move is +10 and the scroll ends at -40, exactly
        // one row; a rest of 15 would give a move of -15 back.
        int move = (int) (rest > itemHeight / 2 ? itemHeight - rest : -rest);
        task = new ScrollTask(this, move);
        timer().schedule(task, 0, 10);
    }

    private Timer timer() {
        // Created on first use and shared by this view's tasks, so cancelling it on detach stops
        // them all together.
        if (timer == null) timer = new Timer(true);
        return timer;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The task is cancelled first and then the timer, so no tick reaches a detached view; a
        // later scroll creates a new timer.
        stopScroll();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        // For example, an ascent of -40 and a descent of 10 with the multiplier 2.0 give an
        // itemHeight of 100.
        itemHeight = (metrics.descent - metrics.ascent) * lineSpaceMultiplier;
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, paintCenterText.measureText(item + unit));
        }
        int padding = textPadding < 0 ? (int) paintCenterText.getTextSize() : textPadding;
        int width = resolveSize((int) widest + padding * 2, widthMeasureSpec);
        // With offset 3 and itemHeight 100, the view asks for 700 px.
        int height = resolveSize((int) (itemHeight * (offset * 2 + 1)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** The row at the centre now (the nearest one), whether or not it has been drawn yet. */
    public int currentIndex() {
        int size = items.size();
        // With an empty list or before measuring, the last drawn selection is returned.
        if (size == 0 || itemHeight <= 0) return selectedIndex;
        // For example, with initPosition 5, itemHeight 100 and totalScrollY 260, the scroll rounds
        // to 3 rows, giving row 8; with 6 items, loop mode wraps that to 2, and non-loop mode
        // clamps it to 5.
        int current = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? ((current % size) + size) % size : Math.max(0, Math.min(size - 1, current));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        isLoop = !cycleDisable;
        int size = items.size();
        if (size == 0 || itemHeight <= 0) return;
        int moved = Math.round(totalScrollY / itemHeight);
        int current = currentIndex();
        selectedIndex = current;
        paintOuterText.setColor(textColorOut);
        paintCenterText.setColor(textColorCenter);
        float centerY = getHeight() / 2f;
        // The part of the scroll below one row, which slides the rows between positions:
        // totalScrollY 260 with itemHeight 100 gives moved 3 and shift -40. Past the list's ends
        // in non-loop mode, the shift is 0.
        float shift = isLoop || (totalScrollY >= -initPosition * itemHeight
                && totalScrollY <= (size - 1 - initPosition) * itemHeight) ? totalScrollY - moved * itemHeight : 0;
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        // The offset from a row's centre to its baseline that centres the glyphs vertically.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // One row beyond offset is drawn on each side, so a row sliding in at the edge is drawn
        // before it fully enters.
        for (int k = -offset - 1; k <= offset + 1; k++) {
            int index = current + k;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + k * itemHeight - shift;
            boolean center = k == 0;
            Paint paint = center ? paintCenterText : paintOuterText;
            String text = center ? items.get(index) + unit : items.get(index);
            if (textSizeAutoFit) {
                float size0 = paint.getTextSize();
                // Shrinks the text by 1 px until it fits the width, with 1 px as the floor; the
                // size is restored after drawing so the next row starts from the set size.
                while (paint.measureText(text) > getWidth() && paint.getTextSize() > 1) {
                    paint.setTextSize(paint.getTextSize() - 1);
                }
                canvas.drawText(text, getWidth() / 2f, y + baseline, paint);
                paint.setTextSize(size0);
            } else {
                canvas.drawText(text, getWidth() / 2f, y + baseline, paint);
            }
        }
        if (dividerConfig != null && dividerConfig.visible) {
            // The two divider lines mark the top and bottom edges of the centre row.
            float top = centerY - itemHeight / 2;
            float bottom = centerY + itemHeight / 2;
            canvas.drawLine(0, top, getWidth(), top, paintDivider);
            canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the detector takes a fling, handling ends here, so the release below does not also
        // start a settle.
        if (gestureDetector.onTouchEvent(event)) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y keeps the delta independent of the view's position; moving the
                // finger up raises totalScrollY, which moves to later rows.
                totalScrollY += previousY - event.getRawY();
                previousY = event.getRawY();
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (items.size() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action snap to the nearest row.
                smoothScroll(1);
                break;
        }
        return true;
    }
}
