/*
 * Lets the user drag the floating video window and tap it to swap the two video views. A down
 * event stores the touch point, current margins, time and the top-margin limit on the activity.
 * Move events shift the margins by the finger's travel within clamped bounds. An up that is quick
 * and small counts as a tap.
 */
package com.dx.prilalia.callplus;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CallWindowTouchListener implements View.OnTouchListener {

    public CallWindowTouchListener(CallMainActivity call) {
        this.activity = call;
    }

    public final CallMainActivity activity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 记录快速点按要用的起点
            activity.lastAccelX = event.getRawX();
            activity.lastAccelY = event.getRawY();

            // 记录拖动要用的原始 margin
            ConstraintLayout.LayoutParams clp =
                    (ConstraintLayout.LayoutParams) activity.binding.floatVideoLayout.getLayoutParams();
            activity.tempOffsetY = clp.topMargin;
            activity.touchStartX = clp.rightMargin;
            // Start time for the 150 ms tap test on release.
            activity.lastActionTime = System.currentTimeMillis();

            // 计算 Y 轴最大拖动范围
            activity.touchStartY = activity.binding.bottomLayout.getTop()
                    - activity.binding.contentLayout.getTop()
                    - activity.binding.floatVideoLayout.getHeight()
                    - activity.edgeMarginY;

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getRawX() - activity.lastAccelX;
            float dy = event.getRawY() - activity.lastAccelY;
            // The window is anchored by its right margin, so moving right shrinks it. Example:
            // margin 40 and a 30 px move right gives 10, then raised to edgeMarginY if smaller;
            // the top stays between 0 and the limit from the down event.
            int newRM = activity.touchStartX - (int) dx;
            int newTM = activity.tempOffsetY + (int) dy;
            if (newTM < 0) newTM = 0;
            if (newTM > activity.touchStartY) newTM = activity.touchStartY;
            if (newRM > activity.maxFloatX) newRM = activity.maxFloatX;
            if (newRM < activity.edgeMarginY) newRM = activity.edgeMarginY;

            ConstraintLayout.LayoutParams clp =
                    (ConstraintLayout.LayoutParams) activity.binding.floatVideoLayout.getLayoutParams();
            clp.topMargin = newTM;
            clp.rightMargin = newRM;
            activity.binding.floatVideoLayout.setLayoutParams(clp);

        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {

            float dx = event.getRawX() - activity.lastAccelX;
            float dy = event.getRawY() - activity.lastAccelY;

            // UP 时位移极小且时间极短→视为点按，切换两视图
            if (event.getAction() == MotionEvent.ACTION_UP
                    && System.currentTimeMillis() - activity.lastActionTime < 150
                    && Math.abs(dx) < activity.edgeMarginX
                    && Math.abs(dy) < activity.edgeMarginX) {

                // A cancel never swaps, and the window keeps the margins the last move set.
                activity.swapVideoViews();
            }
        }
        // Consuming every event, the down included, keeps the whole gesture coming to this
        // listener.
        return true;
    }
}
