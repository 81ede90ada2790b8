/*
 * Serves CallMatchActivity in two ways. As an Action1 it opens the recharge dialog unless
 * rechargeDialogShowing is already set. As an XXPermissions callback it reacts to the match
 * permission request.
 */
package com.dx.prilalia.callplus;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import rx.functions.Action1;

/**
 * CallMatchActivity 的权限回调，同时处理需要充值的事件。
 */
public final class CallMatchPermissionCallback implements OnPermissionCallback, Action1 {

    public final CallMatchActivity activity;

    public CallMatchPermissionCallback(CallMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        if (!activity.rechargeDialogShowing) {
            activity.rechargeDialogShowing = true;
            activity.showRechargeDialog();
        }
    }

    @Override
    public void onDenied(List p0, boolean p1) {
        // p1 true means the permission was denied for good, so the match round is reset and the
        // activity informed; an ordinary denial closes the screen.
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
        // Only a grant of every requested permission sets permissionGranted and moves on.
        if (!p1) {
            return;
        }
        activity.permissionGranted = true;
        activity.onPermissionGranted();
    }
}
