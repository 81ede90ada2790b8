/*
 * Handles tab, bottom bar and charge-pack events for MainActivity, and the cancelled location
 * request. Kind 0 hides the charge pack layout. Kind 1 checks the radio button for a tab index and
 * then finishes every stacked activity except the main one. Other kinds show or hide the bottom
 * bar from a count. A cancelled location request marks location as done, clears the pending flag
 * and posts event_location_done, as MainActivityActionHandler.onFailure does.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bus.TagBus;
import stack.ActivityStack;

import com.huawei.hmf.tasks.OnCanceledListener;

import rx.functions.Action1;

public final class MainActivityTabCallback implements Action1, OnCanceledListener {

    public final int kind;
    public final MainActivity activity;

    public MainActivityTabCallback(MainActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    @Override
    public void call(Object param) {
        switch (kind) {
            case 0: {
                activity.binding.chargePackLayout.setVisibility(View.GONE);
                break;
            }
            case 1: {
                int i = (int) param;
                // Indexes 0, 1, 3 and 4 check home, square, message and mine. Index 2 and unknown
                // indexes check no button, but the activity stack is still cleared below.
                switch (i) {
                    case 0:
                        activity.binding.rbHome.setChecked(true);
                        break;
                    case 1:
                        activity.binding.rbSquare.setChecked(true);
                        break;
                    case 2:
                        break;
                    case 3:
                        activity.binding.rbMsg.setChecked(true);
                        break;
                    case 4:
                        activity.binding.rbMine.setChecked(true);
                        break;
                }
                ActivityStack.finishAllExceptMain();
                break;
            }
            default: {
                int i = (int) param;
                // Zero unread hides the badge as INVISIBLE, keeping its space. Any other value
                // shows it.
                if (i == 0) {
                    activity.binding.bottomBar.setVisibility(View.INVISIBLE);
                    return;
                }
                activity.binding.bottomBar.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void onCanceled() {
        int i = MainActivity.ZERO_VALUE;
        activity.log_w("location locationResult == null1");
        activity.locationDone = true;
        activity.locationPending = false;
        TagBus.getInstance().post("event_location_done", "event_location_done");
    }
}
