/*
 * Handles the server responses for the first phone-change step on ChangePhoneActivity1. Type 0
 * follows an SMS code request, and any other type follows the code check. Both types show the
 * activity's loading view in onBefore and hide it in onAfter, and onFailure returns false for
 * either type. On success, type 0 starts a 60-second countdown, while the other type either leaves
 * young mode or moves on to ChangePhoneActivity2, depending on the activity's youngMode flag.
 */
package com.dx.prilalia.activity.setting;

import android.content.Intent;

import com.prilalia.activity.MainActivity;
import com.dx.prilalia.activity.young.YoungShowActivity;
import com.dx.prilalia.activity.young.YoungVerifyCodeActivity;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;
import stack.ActivityStack;

public final class SendCodeCallback extends RequestCallback {
    public final int type;
    public final ChangePhoneActivity1 activity;

    public SendCodeCallback(ChangePhoneActivity1 activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public boolean onFailure(Call call, XtomResult result) {
        switch (this.type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onSuccess(Call call, List list) {
        switch (this.type) {
            case 0:
                // A null list leaves the countdown untouched.
                if (list != null) {
                    ChangePhoneActivity1 activity1 = this.activity;
                    // The counter is reset to 60 and the label refreshed once right away, and the
                    // activity's runnable is posted one second later; any further ticks are up to
                    // that runnable.
                    activity1.countdown = 60;
                    ChangePhoneActivity1.updateCountdown(activity1);
                    activity1.handler.postDelayed(activity1.runnable, 1000);
                    break;
                }
                break;
            default:
                if (list != null) {
                    ChangePhoneActivity1 activity2 = this.activity;
                    // In young mode, a correct code stores young_mode_open as false and starts
                    // MainActivity only when ActivityStack finds none. It then finishes this
                    // screen and asks ActivityStack to finish the YoungShowActivity and
                    // YoungVerifyCodeActivity screens.
                    if (activity2.youngMode) {
                        MMKV.defaultMMKV().encode("young_mode_open", false);
                        if (ActivityStack.findActivity(MainActivity.class) == null) {
                            activity2.startActivity(new Intent(ChangePhoneActivity1.getActivity(activity2), MainActivity.class));
                        }
                        activity2.finish();
                        ActivityStack.finishActivitiesOf(YoungShowActivity.class);
                        ActivityStack.finishActivitiesOf(YoungVerifyCodeActivity.class);
                    } else {
                        // Outside young mode, the flow continues to the screen where the new
                        // number is entered.
                        activity2.startActivity(new Intent(ChangePhoneActivity1.getHostActivity(activity2), ChangePhoneActivity2.class));
                    }
                }
                break;
        }
    }

    @Override
    public void onBefore() {
        switch (this.type) {
            case 0:
                ((ProgressView) this.activity.binding.progressView).showLoading();
                return;
            default:
                ((ProgressView) this.activity.binding.progressView).showLoading();
                return;
        }
    }

    @Override
    public void onAfter() {
        switch (this.type) {
            case 0:
                ((ProgressView) this.activity.binding.progressView).hideLoading();
                return;
            default:
                ((ProgressView) this.activity.binding.progressView).hideLoading();
                return;
        }
    }
}
