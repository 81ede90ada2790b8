/*
 * Reacts to remind and charge-pack events for MainActivity, with kind picking the branch, and ends
 * location requests that raise an exception. Kind 0 takes an event name: a charge-pack event shows
 * the charge pack layout unless the user's charge_pack_ok_ flag is set in MMKV, and then the
 * remind queue either advances or is retried two seconds later. Kind 1 puts a type 112 remind at
 * the front of the queue when the value is true. Other kinds show the next remind. The exception
 * path marks location as done and posts event_location_done.
 */
package com.prilalia.activity;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bus.TagBus;

import com.dx.prilalia.model.Remind;
import com.king.location.OnExceptionListener;
import com.tencent.mmkv.MMKV;

import rx.functions.Action1;

public final class MainActivityStartCallback implements Action1, OnExceptionListener {

    public final int kind;
    public final MainActivity activity;

    public MainActivityStartCallback(MainActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    @Override
    public void call(Object param) {
        switch (kind) {
            case 0: {
                String s = (String) param;
                // The MMKV key carries the user id, so user 7 checks charge_pack_ok_7; a missing
                // key reads as false, so the layout is shown.
                if (("charge_pack".equals(s) || "charge_pack_fail".equals(s)) && !MMKV.defaultMMKV().decodeBool(new StringBuilder().append("charge_pack_ok_").append(activity.getUser_2().getUser_id()).toString(), false)) {
                    // Removing the delayed runnable before posting it keeps at most one copy in
                    // the handler queue.
                    activity.handler.removeCallbacks(activity.delayedRunnable);
                    activity.handler.post(activity.delayedRunnable);
                    activity.binding.chargePackLayout.setVisibility(View.VISIBLE);
                    activity.chargePackLoading = false;
                }
                // Both charge_pack_ok and charge_pack_fail end the loading state, even when the
                // layout was not shown.
                if ("charge_pack_ok".equals(s) || "charge_pack_fail".equals(s)) {
                    activity.chargePackLoading = false;
                }
                if ("boy_welcome".equals(s) || "day_recommend".equals(s) || "sign".equals(s)) {
                    int i = MainActivity.ZERO_VALUE;
                    activity.log_w("mlp set normal_remind_freeze = false 366 ");
                }
                // When reminds are blocked, touch tracking is switched on and remindRunnable is
                // retried after 2000 ms; if the handler is still null, it is created here.
                if (!activity.forbidFlag && activity.remindEnabled) {
                    activity.showNextRemind();
                } else {
                    activity.getApplicationContext().setEnable_touch_timer(true);
                    activity.getApplicationContext().deal_touch();
                    if (activity.handler == null) {
                        activity.handler = new Handler();
                    }
                    // Removing first keeps repeated events from queuing several retries.
                    activity.handler.removeCallbacks(activity.remindRunnable);
                    activity.handler.postDelayed(activity.remindRunnable, 2000L);
                }
                break;
            }
            case 1: {
                Boolean b = (Boolean) param;
                if (b != null && b.booleanValue() && !activity.matchXdWithVip && activity.remindEnabled) {
                    Remind boyPrivacyRemind = new Remind();
                    boyPrivacyRemind.setPriority(112);
                    boyPrivacyRemind.setType(112);
                    // Index 0 places this remind ahead of every remind already queued.
                    activity.remindList.add(0, boyPrivacyRemind);
                    // If the activity is not resumed, the remind stays queued and needShowRemind
                    // is set instead of showing it now.
                    if (activity.isResumed) {
                        activity.showNextRemind();
                    } else {
                        activity.needShowRemind = true;
                    }
                }
                break;
            }
            default: {
                activity.showNextRemind();
                break;
            }
        }
    }

    @Override
    public void onException(int i, Exception exception) {
        activity.locationDone = true;
        activity.locationPending = false;
        TagBus.getInstance().post("event_location_done", "event_location_done");
        activity.log_w("start_location2 onException =");
    }
}
