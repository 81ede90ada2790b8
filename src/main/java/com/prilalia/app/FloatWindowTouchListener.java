/*
 * Lets the user drag the floating call window and opens the call screen when it is tapped. All
 * drag state lives in MyApplication. ACTION_DOWN stores the finger position, the window's layout
 * offset and the press time. ACTION_MOVE adds the finger's travel to that stored offset, so each
 * move is measured from the press and not from the previous move.
 */
package com.prilalia.app;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 悬浮窗拖动监听器。
 *
 * 1. 按下记录初始坐标
 * 2. 拖动更新悬浮窗位置，并限制在屏幕范围内
 * 3. 抬起时若距按下不足 150ms 视为点击，清空悬浮窗内容并移除悬浮窗
 */
public final class FloatWindowTouchListener implements View.OnTouchListener {

    public final MyApplication app;

    public FloatWindowTouchListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        MyApplication app = this.app;
        if (action == MotionEvent.ACTION_DOWN) {
            app.touchDownX = event.getRawX();
            app.touchDownY = event.getRawY();
            WindowManager.LayoutParams lp = app.floatLayoutParams;
            app.floatOffsetX = lp.x;
            app.floatOffsetY = lp.y;
            app.callEndElapsed = System.currentTimeMillis();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getRawX() - app.touchDownX;
            float dy = event.getRawY() - app.touchDownY;
            // For example, offset 100 with a 30 px drag gives 130; the result is then clamped to
            // the range 0 through floatStartX, and likewise for y with floatStartY.
            int newX = app.floatOffsetX + (int) dx;
            int newY = app.floatOffsetY + (int) dy;
            if (newX < 0) newX = 0;
            else if (newX > app.floatStartX) newX = app.floatStartX;
            if (newY < 0) newY = 0;
            else if (newY > app.floatStartY) newY = app.floatStartY;
            WindowManager.LayoutParams lp = app.floatLayoutParams;
            lp.x = newX;
            lp.y = newY;
            app.windowManager.updateViewLayout(app.callFloatView, lp);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                   event.getAction() == MotionEvent.ACTION_CANCEL) {
            event.getRawX();
            event.getRawY();
            // A tap is judged by time alone, not by distance moved; ACTION_CANCEL never opens the
            // call screen.
            if (event.getAction() == MotionEvent.ACTION_UP &&
                System.currentTimeMillis() - app.callEndElapsed < 150) {
                ViewGroup container = (ViewGroup) app.callFloatView.findViewById(R.id.layout_float_window);
                if (container != null) {
                    container.removeAllViews();
                }
                MyApplication.launchCallActivity(app);
                MyApplication.removeCallFloatView(app);
            }
            return true;
        }
        // Every action returns true so the view keeps receiving the rest of the gesture.
        return true;
    }
}
