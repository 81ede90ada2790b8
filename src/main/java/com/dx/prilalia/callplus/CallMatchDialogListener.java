/*
 * Reacts to a match result and to the choices of a dialog for CallMatchActivity, acting only
 * through that activity's fields and methods. The Rx action ignores its input and reads
 * matchState.matchInfo. With retrying equal to 1, it may show the recharge dialog; otherwise it
 * may clear the matching flag and restart matching. The first dialog button closes the activity,
 * and the second opens the permission settings that fit the call type.
 */
package com.dx.prilalia.callplus;

import com.hjq.permissions.XXPermissions;

import rx.functions.Action1;

import ui.dialog.DialogChoiceListener;

public final class CallMatchDialogListener implements Action1, DialogChoiceListener {
    public final CallMatchActivity activity;

    public CallMatchDialogListener(CallMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object input) {
        CallMatchActivity activity = this.activity;
        if(activity.matchState.matchInfo.getRetrying() == 1) {
            // rechargeShown is set before the dialog is shown, so the recharge dialog appears at
            // most once while the flag stays true.
            if(activity.matchState.matchInfo.getCan_pay() == 0 && !activity.rechargeShown) {
                activity.rechargeShown = true;
                activity.showRechargeDialog();
            }
        }
        else {
            if(activity.matchState.matchInfo.getCan_pay() == 0) {
                activity.getApplicationContext().setCall_match_ing(0);
            }

            // rematchOnce is cleared before the restart, so it triggers a single rematch.
            // autoRematch is never cleared here and restarts matching on every such result.
            if(activity.rematchOnce) {
                activity.rematchOnce = false;
                activity.restartMatch();
            }
            else if(activity.autoRematch) {
                activity.restartMatch();
            }
        }
    }

    @Override
    public void sel_button_1() {
        this.activity.finish();
    }

    @Override
    public void sel_button_2() {
        CallMatchActivity activity = this.activity;
        // callType 1 asks for both microphone and camera; any other value asks for microphone
        // only.
        if(activity.callType == 1) {
            String[] pp = new String[]{"android.permission.RECORD_AUDIO",
            "android.permission.CAMERA"};
            XXPermissions.startPermissionActivity(CallMatchActivity.activityForVideo(activity), pp);
        }
        else {
            String[] pp2 = new String[]{"android.permission.RECORD_AUDIO"};
            XXPermissions.startPermissionActivity(CallMatchActivity.activityForAudio(activity), pp2);
        }
    }

}
