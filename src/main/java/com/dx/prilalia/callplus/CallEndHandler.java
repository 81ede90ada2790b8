/*
 * Handles the call end event for the screen held in activity. Events for a different call are
 * skipped. Otherwise it tears down the speaker, camera and beauty state and stamps lastCallTime.
 * If the status is 6, the value the connected handler sets, it closes the popup, restores the
 * small video card margin, sets status 7, opens the call-end screen and finishes. For any status
 * other than 6 and 7 it stops the timeout and the ring, plays a sound, then shows a toast or
 * reports a reject depending on the reason, and finishes. Both paths end by cancelling the
 * duration timer.
 */
package com.dx.prilalia.callplus;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.rongcloud.callplus.api.RCCallPlusReason;

import app.call.ui.CallUtils2;
import popup.EditDialog;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.SoundPoolUtil;
import toast.ToastUtil;

import rx.functions.Action1;

public final class CallEndHandler implements Action1 {
    public final CallMainActivity activity;

    public CallEndHandler(CallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object event) {
        // The event is cast without a check, so any object that is not a CallEndEvent throws
        // ClassCastException.
        CallEndEvent endEvent = (CallEndEvent) event;
        String endedCallId = endEvent.session.getCallId();
        activity.log_w("EVENT_CALL_PLUS_END  end_id =" + endedCallId + ", callId =" + activity.callId);
        // The event goes through when either id is missing (by isNull) or the two ids match. For
        // example, callId "a" with ended id "b" only logs "not now".
        if (activity.isNull(activity.callId) || activity.isNull(endedCallId) || activity.callId.equals(endedCallId)) {
            AppLogger.d("CallMain EVENT_CALL_PLUS_END currentStatus =" + CallUtils2.getCallStateName(CallMainActivity.callStatus));
            if (activity.uiHandler != null) {
                // Removes a queued speakerTask so it does not run after this teardown.
                activity.uiHandler.removeCallbacks(activity.speakerTask);
            }
            activity.speakerOff = false;
            if (activity.callType == 1 && activity.cameraOn) {
                activity.callClient.stopCamera();
            }
            activity.releaseBeauty();
            activity.lastCallTime = System.currentTimeMillis();
            if (CallMainActivity.callStatus == 6) {
                EditDialog windowDialog = activity.popupHolder;
                if (windowDialog != null) {
                    PopupWindow window = windowDialog.popupWindow;
                    if (window != null && window.isShowing()) {
                        activity.popupHolder.popupWindow.dismiss();
                    }
                }
                // A non-zero savedRightMargin is written back to the small video card and then
                // zeroed, so the restore happens only once.
                if (activity.savedRightMargin != 0) {
                    ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) activity.binding.smallVideoCard.getLayoutParams();
                    lp.rightMargin = activity.savedRightMargin;
                    activity.binding.smallVideoCard.setLayoutParams(lp);
                    activity.savedRightMargin = 0;
                }
                // Setting status 7 also keeps a repeated end event out of the else-branch, which
                // runs only for statuses other than 6 and 7.
                CallMainActivity.callStatus = 7;
                AppLogger.d("CallMain EVENT_CALL_PLUS_END 781 currentStatus = End");
                activity.startCallEndActivity();
                activity.finish();
                activity.releaseVideoViews();
                activity.binding.smallVideoLayout.removeAllViews();
            } else if (CallMainActivity.callStatus != 7) {
                activity.uiHandler.removeCallbacks(activity.callTimeoutTask);
                if (!activity.hangupByMe) {
                    SoundPoolUtil.getInstance().playLowSound();
                }
                activity.stopRing();
                RCCallPlusReason reason = endEvent.reason;
                // Only DECLINED and CANCELED show the toast. The second argument to call_reject is
                // "1" for these and "2" for NO_ANSWER. Other reasons report nothing.
                if (reason == RCCallPlusReason.DECLINED || reason == RCCallPlusReason.CANCELED) {
                    if (!activity.hangupByMe) {
                        ToastUtil.show("\u5bf9\u65b9\u5df2\u6302\u65ad");
                    }
                    if (activity.callDirection == 1 && !activity.hangupByMe) {
                        activity.getApplicationContext().call_reject(activity.myCallId, "1");
                    }
                } else if (reason == RCCallPlusReason.NO_ANSWER) {
                    if (activity.callDirection == 1 && !activity.hangupByMe) {
                        activity.getApplicationContext().call_reject(activity.myCallId, "2");
                    }
                }
                activity.log_w("finish -------717");
                activity.finish();
            }
            // This also runs at status 7, so a repeated end event still cancels the timer.
            activity.cancelDurationTimer();
        } else {
            AppLogger.d("CallMain EVENT_CALL_PLUS_END not now");
        }
    }
}
