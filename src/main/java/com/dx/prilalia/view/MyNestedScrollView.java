/*
 * Outer scroll container that, on each touch down, sets the shared ScrollState.disableScroll flag
 * when the activity's page is scrolled less than the distance from its top view to its anchor
 * view, and clears the flag on up or cancel. MyRecyclerView reads that flag, so inner lists ignore
 * touches until the page has scrolled past the anchor. It can also drop scroll distance left over
 * by nested children, and it tracks finger velocity to project a fling end position. All touches
 * still reach NestedScrollView's own handling.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.widget.NestedScrollView;

import com.prilalia.activity.HomePageActionCallback;
import com.prilalia.activity.HomePageActivity4;

import config.ScrollState;

import app.emoji.picker.DispatchEventListener;

public class MyNestedScrollView extends NestedScrollView {
    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DispatchEventListener dispatchListener;
    public final OverScroller scroller;
    public VelocityTracker velocityTracker;
    public boolean disable_dyUnconsumed = false;

    {
        // Instance initializers run after the super constructor, so getContext() is already valid
        // here.
        scroller = new OverScroller(getContext());
    }
    public void setDispatchEventInterface(DispatchEventListener listener){
        dispatchListener = listener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float x = ev.getX();
            float y = ev.getY();
        }
        if(null != dispatchListener) {
            // The listener must be a HomePageActionCallback, or this cast throws on the first
            // touch.
            HomePageActionCallback callback = (HomePageActionCallback) dispatchListener;
            HomePageActivity4 activity = callback.activity;
            // Compared unmasked, so secondary-pointer down and up events match none of these
            // branches.
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                float downX = ev.getX();
                float downY = ev.getY();
                long downTime = System.currentTimeMillis();
                // Reads the activity's bound scroll view, not necessarily this instance, and
                // stores the offset on the activity for later use.
                activity.downScrollY = activity.binding.scrollView.getScrollY();
                int top = activity.binding.topView.getTop();
                // Example: anchor top 600 and top view top 100 give a distance of 500; a page
                // scrolled to 300 sets the flag, while one scrolled to 550 leaves it as it was.
                int distance = activity.binding.anchorView.getTop() - top;
                // Inner list scrolling stays disabled until the page has scrolled past the anchor view
                if (activity.downScrollY < distance) {
                    activity.log_d("MConstant.DISABLE_SCROLL true");
                    ScrollState.disableScroll = true;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activity.log_d("MConstant.DISABLE_SCROLL false");
                // Clearing on every up or cancel makes each new gesture decide again from its own
                // down position.
                ScrollState.disableScroll = false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setDisable_dyUnconsumed(boolean disable_dyUnconsumed) {
        this.disable_dyUnconsumed = disable_dyUnconsumed;
    }
    /**
     * When disable_dyUnconsumed is true, leftover scroll from a nested child is dropped. This view
     * neither scrolls by it nor passes it on, and consumed is left untouched.
     */
    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed,int dyUnconsumed, int type, int[] consumed) {
        // dyUnconsumed是未消耗的滚动距离
        if (disable_dyUnconsumed) {
            // 如果你想禁用外部滚动,你可以在这里什么都不做
        } else {
            // 否则,你可以按照原有的逻辑处理滚动
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
    }


    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Obtained lazily on the first touch and kept until detach, so every later event reuses
        // the same tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN){
            float x = ev.getX();
            float y = ev.getY();
        }
        if(ev.getActionMasked() == MotionEvent.ACTION_UP){
            // Units of 1000 give velocity in pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            float velocityY = velocityTracker.getYVelocity();
            int startY = getScrollY();
            // Example: child height 3000, view height 1200, no padding gives 1800; a child shorter
            // than the content area makes this negative, hence the clamp to 0 below.
            int scrollRange = getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom());
            // Velocity is negated because a downward finger movement (positive Y) moves the scroll
            // position toward the top.
            scroller.fling(0, startY, 0, (int) -velocityY, 0, 0, 0, Math.max(0, scrollRange), 0, 0);
            int endY = scroller.getFinalY();
            // 清理速度追踪器
            velocityTracker.clear();
            float x = ev.getX();
            float y = ev.getY();
        }else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }

        // The fling above is only a projection; the real scrolling and fling are done by the
        // superclass.
        return super.onTouchEvent(ev);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling returns the tracker to the pool; nulling it lets onTouchEvent obtain a fresh
        // one if the view is attached again.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
