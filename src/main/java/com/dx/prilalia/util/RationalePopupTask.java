package com.dx.prilalia.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Posted by PermissionRationaleInterceptor when a request starts: if the request is still open, the
 * rationale message is shown in a popup across the top of the screen, above the system dialog. The
 * interceptor keeps the popup and dismisses it when the request finishes.
 */
public final class RationalePopupTask implements Runnable {
    private final PermissionRationaleInterceptor interceptor;
    private final Activity activity;
    private final ViewGroup decorView;

    public RationalePopupTask(PermissionRationaleInterceptor interceptor, Activity activity, ViewGroup decorView) {
        this.interceptor = interceptor;
        this.activity = activity;
        this.decorView = decorView;
    }

    @Override
    public void run() {
        if (!interceptor.rationaleActive || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        TextView text = new TextView(activity);
        text.setText(interceptor.message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC333333);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        interceptor.popupWindow = popup;
        popup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }
}
