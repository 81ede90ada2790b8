/*
 * Handles taps on the call-warning page, choosing the action by the kind fixed at construction:
 * kind 0 only closes the page, while any other kind closes it and then opens the feedback page.
 */
package com.prilalia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dx.prilalia.activity.setting.FeedBackActivity;

/**
 * 通话提醒（CallWarnStop）页的点击监听器：关闭页面或跳转反馈页。
 */
public final class CallWarnStopClickListener implements View.OnClickListener {
    public final int kind;
    public final CallWarnStopActivity activity;

    public CallWarnStopClickListener(CallWarnStopActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        
        // Any kind other than 0 falls to the default branch, so a new kind gets the feedback
        // behaviour unless a case is added for it.
        switch (kind) {
            case 0:
        this.activity.finish();
        return;
            default:
        CallWarnStopActivity activity = this.activity;
        activity.finish();
        Context activityContext = CallWarnStopActivity.getContextActivity(activity);
        
        Intent intent = new Intent(activityContext, FeedBackActivity.class);
        activity.startActivity(intent);
        } 
    }
}
