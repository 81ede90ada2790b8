/*
 * Handles the remote-end event, whose payload is the ended call id as a String. It applies the
 * same id filter and teardown as the call-end handler, but goes further only at status 6. There it
 * closes the popup, restores the small video card margin, sets status 7, opens the call-end
 * screen, finishes and cancels the duration timer. At any other status only the teardown runs.
 */
package com.dx.prilalia.callplus;

import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.call.ui.CallUtils2;
import popup.EditDialog;
import com.dx.prilalia.util.AppLogger;

import rx.functions.Action1;

public final class CallRemoteEndHandler implements Action1 {
    public final CallMainActivity activity;

    public CallRemoteEndHandler(CallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object event) {
        String remoteEndCallId = (String) event;
        activity.log_w("EVENT_CALL_PLUS_REMOTE_END  end_id =" + remoteEndCallId + ", callId =" + activity.callId);
        // Same filter as the end handler: a missing id on either side, or equal ids, let the event
        // through, and a different id only logs.
        if (activity.isNull(activity.callId) || activity.isNull(remoteEndCallId) || activity.callId.equals(remoteEndCallId)) {
            AppLogger.d("CallMain EVENT_CALL_PLUS_REMOTE_END currentStatus =" + CallUtils2.getCallStateName(CallMainActivity.callStatus));
            if (activity.uiHandler != null) {
                activity.uiHandler.removeCallbacks(activity.speakerTask);
            }
            activity.speakerOff = false;
            if (activity.callType == 1 && activity.cameraOn) {
                activity.callClient.stopCamera();
            }
            activity.releaseBeauty();
            activity.lastCallTime = System.currentTimeMillis();
            // There is no branch for other statuses, so before status 6 this handler does not
            // cancel the duration timer.
            if (CallMainActivity.callStatus == 6) {
                EditDialog windowDialog = activity.popupHolder;
                if (windowDialog != null) {
                    PopupWindow window = windowDialog.popupWindow;
                    if (window != null && window.isShowing()) {
                        activity.popupHolder.popupWindow.dismiss();
                    }
                }
                if (activity.savedRightMargin != 0) {
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams lp = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) activity.binding.smallVideoCard.getLayoutParams();
                    lp.rightMargin = activity.savedRightMargin;
                    activity.binding.smallVideoCard.setLayoutParams(lp);
                    activity.savedRightMargin = 0;
                }
                // With status 7 set here, a later end event for this call skips both of its
                // branches and only cancels the timer.
                CallMainActivity.callStatus = 7;
                AppLogger.d("CallMain EVENT_CALL_PLUS_REMOTE_END 852 currentStatus = End");
                activity.startCallEndActivity();
                activity.finish();
                activity.binding.smallVideoLayout.removeAllViews();
                activity.cancelDurationTimer();
            }
        } else {
            AppLogger.d("CallMain EVENT_CALL_PLUS_REMOTE_END not now");
        }
    }
}
