/*
 * Handles two event kinds for CallMatchActivity. Kind 0 takes a CanFreeInfo, copies its available
 * count into the current HeartBeatInfo and redraws it. Any other kind, only while the activity is
 * in the foreground, clears the recharge-dialog guard and requests fresh heartbeat info.
 */
package com.dx.prilalia.callplus;

import com.dx.prilalia.model.CanFreeInfo;
import com.dx.prilalia.model.HeartBeatInfo;

import rx.functions.Action1;

/**
 * CallMatchActivity 的事件回调：kind 0 更新可用次数，其他值重新请求心动信息。
 */
public final class CallMatchFreeAction implements Action1 {

    public final int kind;
    public final CallMatchActivity activity;

    public CallMatchFreeAction(CallMatchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void call(Object event) {
        switch (kind) {
            case 0: {
                CanFreeInfo canFreeInfo = (CanFreeInfo) event;
                HeartBeatInfo heartBeatInfo = activity.heartBeatInfo;
                // With no HeartBeatInfo loaded the new count is dropped, though showHeartBeatInfo
                // still runs.
                if (heartBeatInfo != null) {
                    heartBeatInfo.setAvailable_count(canFreeInfo.getAvailable_count());
                }
                activity.showHeartBeatInfo();
                break;
            }
            default: {
                if (activity.isForeground) {
                    // Clearing the guard lets the recharge dialog open again on a later event.
                    activity.rechargeDialogShowing = false;
                    activity.requestHeartBeat(true);
                }
                break;
            }
        }
    }
}
