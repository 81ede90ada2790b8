/*
 * Receives two kinds of events for CallMatchActivity. Kind 0 stores the HeartBeatInfo it is given,
 * replacing any earlier one, and redraws it. Any other kind ends matching while the activity is in
 * the foreground. It uses the same reset as the stop click in CallMatchClickListener and also
 * clears the recharge-dialog guard.
 */
package com.dx.prilalia.callplus;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.model.HeartBeatInfo;

import rx.functions.Action1;

/**
 * CallMatchActivity 的事件回调：kind 0 接收心动信息，其他值处理结束匹配事件。
 */
public final class CallMatchStateAction implements Action1 {

    public final int kind;
    public final CallMatchActivity activity;

    public CallMatchStateAction(CallMatchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void call(Object event) {
        switch (kind) {
            case 0: {
                // For kind 0 the event must be a HeartBeatInfo; any other type throws
                // ClassCastException here.
                HeartBeatInfo heartBeatInfo = (HeartBeatInfo) event;

                activity.heartBeatInfo = heartBeatInfo;
                activity.showHeartBeatInfo();
                break;
            }
            default: {
                // In the background the stop event is ignored, so the match round, flag and
                // running call stay as they were.
                if (activity.isForeground) {
                    activity.log_w("finish -------209");
                    activity.rechargeDialogShowing = false;
                    // The pending round is removed before matchRound is zeroed so it cannot run
                    // after the reset; stopCall comes last, after the UI is cleared.
                    activity.handler.removeCallbacks(activity.matchRunnable);
                    activity.callManager.matchRound = 0;
                    activity.getApplicationContext().setCall_match_ing(0);
                    ((LottieAnimationView) activity.binding.lottieMatch).cancelAnimation();
                    ((LottieAnimationView) activity.binding.lottieMatch).setVisibility(View.INVISIBLE);
                    activity.refreshMatchState();
                    activity.callManager.stopCall();
                    ((TextView) activity.binding.tvFreeTip).setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }
}
