/*
 * Lets a floating view in MainActivity be dragged vertically and treats a short tap as a click.
 * ACTION_DOWN saves the raw touch point, starting bottom margin and a timestamp into fields on
 * MainActivity. ACTION_MOVE recomputes the bottom margin from the vertical distance. ACTION_UP
 * opens MyAccountActivity only for a quick, nearly stationary touch. The view's layout params must
 * be ConstraintLayout.LayoutParams.
 */
package com.prilalia.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.activity.account.MyAccountActivity;

/**
 * {@link MainActivity} 中可上下拖动的悬浮按钮的触摸监听：拖动时调整底部边距，快速轻点时打开我的账户页。
 */
public final class BottomDragTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public BottomDragTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        MainActivity host = this.activity;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            host.touchStartX = event.getRawX();
            host.touchStartY = event.getRawY();
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            host.startBottomMargin = clp.bottomMargin;
            host.lastCheckTime = System.currentTimeMillis();
            // Returning true on DOWN claims the gesture, so the later MOVE and UP events are
            // delivered here.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            event.getRawX();
            // Horizontal movement is ignored; only vertical distance changes the margin.
            float moveY = event.getRawY() - host.touchStartY;

            // 底部边距限制在 0 到 maxBottomMargin 之间
            int n2 = host.startBottomMargin - (int) moveY;
            int marginVal = 0;
            if (n2 < 0) { marginVal = 0; }
            else if (n2 > host.maxBottomMargin) { marginVal = host.maxBottomMargin; }
            else { marginVal = n2; }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = marginVal;
            view.setLayoutParams(layoutParams);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            float disX = event.getRawX() - host.touchStartX;
            float disY = event.getRawY() - host.touchStartY;
            // A tap lasts under 150 ms from DOWN and moves under 10 px on each axis. A 120 ms
            // touch moved 4 px counts; a 200 ms one does not. CANCEL never opens the page.
            if (event.getAction() == MotionEvent.ACTION_UP && (System.currentTimeMillis() - host.lastCheckTime < 150) && Math.abs(disX) < 10 && Math.abs(disY) < 10)
                host.startActivity(new Intent(host, MyAccountActivity.class));
        }
        // Every event is consumed, including action types not handled above.
        return true;
    }
}
