/*
 * Pull-down-to-refresh container. When canRefresh is set, it takes over a mostly vertical downward
 * drag once it passes triggerDistance. It then slides a tip text view down with the finger, using
 * half the excess pull capped at maxOffset, from the rest position given by setMinTop. On release
 * or cancel it hides the tip and asks the listener, which must be a ServerCallback2, to refresh
 * through bus events. The tip view is looked up by id after inflation and is used without a null
 * check, so the layout must contain it.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilalia.app.R;
import com.dx.prilalia.fragment.ServerCallback2;

import app.bus.TagBus;

import tasks.DispatchRunnable;

import app.emoji.picker.RefreshListener;

public class MyRefreshLayout extends FrameLayout {

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // triggerDistance is still 0 here, so both limits are always set from density: 15 dp and
        // 20 dp. At density 3 that gives 45 px and 60 px.
        if (triggerDistance == 0) {
            float density = getResources().getDisplayMetrics().density;
            triggerDistance = (int) (15.0F * density);
            maxOffset = (int) (density * 20.0F);
        }
    }

    public MyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (triggerDistance == 0) {
            float density = getResources().getDisplayMetrics().density;
            triggerDistance = (int) (15.0F * density);
            maxOffset = (int) (density * 20.0F);
        }
    }

    public boolean canRefresh = false;
    public boolean pending = false;
    public RefreshListener listener;
    public TextView tipView;
    public final String tag = "MyRefreshLayout";
    public int minTop;
    public float downX;
    public float downY;
    public float deltaX;
    public float deltaY;
    public Handler handler;
    /**
     * Removed from the handler on detach so a posted refresh cannot run after the view leaves the
     * window.
     */
    public final DispatchRunnable refreshRunnable = new DispatchRunnable(this, 2);
    public int triggerDistance;
    public int maxOffset;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(null != handler){
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (tipView == null) {
            tipView = findViewById(R.id.refresh_tip_text_view);
        }
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setMinTop(int minTop) {
        this.minTop = minTop;
    }

    public void setMyRefreshLayoutListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Without canRefresh, moves fall through to the default handling and the children
                // keep the gesture.
                if(!canRefresh){
                    break;
                }
                deltaX = ev.getX() - downX;
                deltaY = ev.getY() - downY;
                // Example with a trigger of 45: deltaY 60 and deltaX 20 intercept; deltaY 60 and
                // deltaX -70 do not, because the drag is mostly horizontal.
                if (deltaY > triggerDistance && deltaY > Math.abs(deltaX)) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Stops ancestors from intercepting the rest of this gesture once the pull
                        // has been claimed.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            default:
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Unmasked, so secondary-pointer events fall into default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from whichever down was recorded last, here or in
                // onInterceptTouchEvent.
                deltaX = event.getX() - downX;
                deltaY = event.getY() - downY;
                if (null != listener) {
                    // The show event is posted only while the tip is not yet visible, once per
                    // pull. The listener must be the video feed's ServerCallback2.
                    if(tipView.getVisibility() != View.VISIBLE) {
                        ServerCallback2 callback = (ServerCallback2) listener;
                        TagBus.getInstance().post(1, "event_my_refresh_show");
                        callback.onRefreshShow();
                    }
                }
                // Example: deltaY 85, trigger 45 gives 20, which stays under a cap of 60, so with
                // minTop 100 the top is 120. With deltaY 300 it gives 127, capped to 60. A pull
                // back above the trigger makes the offset negative, putting the tip above minTop.
                int offset = ((int) deltaY - triggerDistance)/2;
                offset = (offset > maxOffset) ? maxOffset : offset;
                int top = minTop + offset;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tipView.getLayoutParams();
                layoutParams.topMargin = top;
                tipView.setLayoutParams(layoutParams);
                tipView.setVisibility(View.VISIBLE);
                Log.w(tag, "setRefreshTipTop top =" + top + ",changeY =" + deltaY);
                // Returning true keeps later move events coming to this view.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // Cancel and up are handled alike, so a cancelled pull also posts the hide event
                // and starts a refresh.
                tipView.setVisibility(View.INVISIBLE);
                if (null != listener) {
                    ServerCallback2 callback = (ServerCallback2) listener;
                    TagBus.getInstance().post(0, "event_my_refresh_show");
                    ServerCallback2.executeRefreshVideoForBus(callback);
                }
                break;
            default:
        }
        return super.onTouchEvent(event);
    }
}
