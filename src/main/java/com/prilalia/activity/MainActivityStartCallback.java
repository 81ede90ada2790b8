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

    public MainActivityStartCallback(MainActivity a, int k) {
        this.kind = k;
        this.activity = a;
    }

    @Override
    public void call(Object param) {
        MainActivity a = activity;
        switch (kind) {
            case 0: {
                String s = (String) param;
                // Shows the pack on charge_pack or charge_pack_fail unless charge_pack_ok_<userId>
                // is set, for example charge_pack_ok_42. The runnable is removed before posting so
                // only one copy is queued.
                if (("charge_pack".equals(s) || "charge_pack_fail".equals(s)) && !MMKV.defaultMMKV().decodeBool(new StringBuilder().append("charge_pack_ok_").append(a.getUser_2().getUser_id()).toString(), false)) {
                    a.handler.removeCallbacks(a.delayedRunnable);
                    a.handler.post(a.delayedRunnable);
                    a.binding.chargePackLayout.setVisibility(View.VISIBLE);
                    a.chargePackLoading = false;
                }
                // charge_pack_fail matches both checks, and either way chargePackShowing ends
                // false.
                if ("charge_pack_ok".equals(s) || "charge_pack_fail".equals(s)) {
                    a.chargePackLoading = false;
                }
                if ("boy_welcome".equals(s) || "day_recommend".equals(s) || "sign".equals(s)) {
                    int i = MainActivity.ZERO_VALUE;
                    a.log_w("mlp set normal_remind_freeze = false 366 ");
                }
                // Reminds resume only when not frozen and enabled. Otherwise the touch timer
                // restarts and touchRunnable runs after 2 s.
                if (!a.forbidFlag && a.remindEnabled) {
                    a.showNextRemind();
                } else {
                    a.getApplicationContext().setEnable_touch_timer(true);
                    a.getApplicationContext().deal_touch();
                    if (a.handler == null) {
                        a.handler = new Handler();
                    }
                    a.handler.removeCallbacks(a.remindRunnable);
                    a.handler.postDelayed(a.remindRunnable, 2000L);
                }
                break;
            }
            case 1: {
                Boolean b = (Boolean) param;
                // A null or false payload does nothing.
                if (b != null && b.booleanValue() && !a.matchXdWithVip && a.remindEnabled) {
                    Remind boyPrivacyRemind = new Remind();
                    boyPrivacyRemind.setPriority(112);
                    boyPrivacyRemind.setType(112);
                    // Inserted at index 0 so it comes before existing reminds. It is shown now if
                    // reminds are ready, otherwise marked pending.
                    a.remindList.add(0, boyPrivacyRemind);
                    if (a.isResumed) {
                        a.showNextRemind();
                    } else {
                        a.needShowRemind = true;
                    }
                }
                break;
            }
            default: {
                a.showNextRemind();
                break;
            }
        }
    }

    /**
     * A location exception ends locating exactly like failure and cancellation.
     */
    @Override
    public void onException(int i, Exception exception) {
        MainActivity a = activity;
        a.locationDone = true;
        a.locationPending = false;
        TagBus.getInstance().post("event_location_done", "event_location_done");
        a.log_w("start_location2 onException =");
    }
}
