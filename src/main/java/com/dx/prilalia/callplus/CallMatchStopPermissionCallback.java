/*
 * Ends matching for CallMatchActivity as an Action1 and handles the match permission request as an
 * XXPermissions callback; the permission methods behave exactly as in CallMatchPermissionCallback.
 * On the event it cancels the queued round, clears the app-wide match flag and the match UI, and
 * spends a free use when any remain. It then sets needInitMatch so the next start click in
 * CallMatchClickListener runs its full setup again.
 */
package com.dx.prilalia.callplus;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.model.HeartBeatInfo;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import rx.functions.Action1;

/**
 * CallMatchActivity 的权限回调，同时处理停止匹配的事件。
 */
public final class CallMatchStopPermissionCallback implements OnPermissionCallback, Action1 {

    public final CallMatchActivity activity;

    public CallMatchStopPermissionCallback(CallMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        activity.handler.removeCallbacks(activity.matchRunnable);
        activity.callManager.matchRound = 0;
        activity.getApplicationContext().setCall_match_ing(0);
        ((LottieAnimationView) activity.binding.lottieMatch).cancelAnimation();
        ((LottieAnimationView) activity.binding.lottieMatch).setVisibility(View.INVISIBLE);

        ((TextView) activity.binding.tvFreeTip).setVisibility(View.INVISIBLE);

        HeartBeatInfo heartBeatInfo = activity.heartBeatInfo;
        // reduceAvailableCount is called only when the count is above 0; with no info or a count
        // of 0 nothing is spent.
        if (heartBeatInfo != null && heartBeatInfo.getAvailable_count() > 0) {
            activity.heartBeatInfo.reduceAvailableCount();
        }

        activity.refreshMatchState();
        // Set last so the following start click takes the full setup branch instead of the resume
        // branch.
        activity.needInitMatch = true;
    }

    @Override
    public void onDenied(List p0, boolean p1) {
        // p1 true marks a permanent denial: the round is reset and the activity informed;
        // otherwise the screen closes.
        if (p1) {
            activity.callManager.matchRound = 0;
            activity.refreshMatchState();
            activity.onPermissionDeniedForever();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onGranted(List p0, boolean p1) {
        if (!p1) {
            return;
        }
        activity.permissionGranted = true;
        activity.onPermissionGranted();
    }
}
