/*
 * Multi-role callback for the call screen, keyed by the action number. Action 0 opens a recharge
 * dialog flagged as out of money during a call. Action 1 clears retryTimer and requests the call
 * again when shouldRequestCall is set. Other values compare the call id of a CallAutoForbid event
 * with myCallId. The second dialog button logs an analytics event for non-male users, sets
 * endType, hangs up and queues speakerTask three seconds later.
 */
package com.dx.prilalia.callplus;

import android.os.Bundle;
import android.os.Handler;

import com.dx.prilalia.model.CallAutoForbid;
import com.dx.prilalia.model.User;
import com.umeng.analytics.MobclickAgent;

import app.dialog.RechargeDialog;

import ui.dialog.DialogChoiceListener;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public final class CallMainButtonListener implements DialogChoiceListener, Action1 {
    public final int action;
    public final CallMainActivity activity;

    public CallMainButtonListener(CallMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        switch (action) {
            case 0: {
                RechargeDialog rechargeDialog = new RechargeDialog();
                Bundle args = new Bundle();
                args.putBoolean("out_no_money", true);
                args.putBoolean("in_call", true);
                rechargeDialog.setArguments(args);
                rechargeDialog.show(activity.getSupportFragmentManager(), "RechargeDialog");
                return;
            }
            case 1:
                activity.retryTimer = null;
                if (activity.shouldRequestCall) {
                    // Requests a call to the same target, with the same call type and fromSource.
                    // retryTimer is cleared whether or not this request is sent.
                    activity.getApplicationContext().request_call(activity.callTarget.getTarget_id(), activity.callType, 0,
                            activity.fromSource, false, 0);
                }
                return;
            default: {
                // The call id is turned into a String so it can be compared with myCallId. For
                // example, id 42 matches only when myCallId is "42".
                String forbiddenCallId = String.valueOf(((CallAutoForbid) event).getCall_id());
                if (forbiddenCallId.equals(activity.myCallId)) {
                    activity.onCallForbidden();
                }
                return;
            }
        }
    }

    @Override
    public void sel_button_1() {
    }

    @Override
    public void sel_button_2() {
        if (!activity.isMaleUser) {
            Map<String, Object> params = new HashMap<>();
            User user2 = activity.getUser_2();
            // The event is sent only when user 2 exists, keyed by its user_id.
            if (user2 != null) {
                params.put("user_id", user2.getUser_id());
                MobclickAgent.onEventObject(CallMainActivity.getContextActivity(activity), "end_call_count", params);
            }
        }
        activity.endType = 1;
        activity.callClient.hangup();
        // The handler is created here if it is missing, so postDelayed below has a handler to post
        // to.
        if (activity.uiHandler == null) {
            activity.uiHandler = new Handler();
        }
        // speakerTask runs 3000 ms after hangup, unless an end handler removes it first.
        activity.uiHandler.postDelayed(activity.speakerTask, 3000);
        activity.log_w("client.hangup: 2795");
    }
}
