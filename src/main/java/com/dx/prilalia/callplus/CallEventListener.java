/*
 * One class serves several callbacks for the call screen. The action number given at construction
 * picks the call() branch, and the player and dialog callbacks ignore it. Action 0 restarts the
 * speaker task and action 1 reveals the hint layout. Any other value handles an audio-device
 * change by routing audio through the call client. The player callbacks only log. The first dialog
 * button hangs up locally and finishes, and the second asks for call permissions.
 */
package com.dx.prilalia.callplus;

import android.util.Log;
import android.view.View;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteType;

import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.SoundPoolUtil;
import toast.ToastUtil;
import ui.dialog.DialogChoiceListener;

import rx.functions.Action1;
import app.player.PlayerActionListener;
import app.player.scale.ScaleType;

public final class CallEventListener implements PlayerActionListener, DialogChoiceListener, Action1 {
    /**
     * Selects the call() branch. Every value other than 0 and 1 takes the audio-device path, which
     * expects an Integer event.
     */
    public final int action;
    public final CallMainActivity activity;

    public CallEventListener(CallMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        switch (action) {
            case 0:
                if (activity.uiHandler != null) {
                    activity.uiHandler.removeCallbacks(activity.speakerTask);
                }
                // Any queued speakerTask is removed before runSpeakerTask, so a pending copy is
                // dropped.
                CallMainActivity.runSpeakerTask(activity);
                return;
            case 1:
                activity.binding.hintLayout.setVisibility(View.VISIBLE);
                return;
            default: {
                int intValue = (Integer) event;
                Log.w("CallListenerImpl", "EVENT_AUDIO_DEVICE_CHANGE: type=" + intValue);
                AppLogger.d("EVENT_AUDIO_DEVICE_CHANGE  type =" + intValue);
                // The same device type reported again within one second is ignored
                if (System.currentTimeMillis() - activity.remoteStartTime < 1000 && intValue == activity.pendingOffset) {
                    return;
                }
                // Only a handled change updates the stamp. For example, type 2 at 0 ms is handled,
                // again at 600 ms is dropped, and again at 1200 ms is handled, because 1200 ms is
                // measured from the 0 ms stamp.
                activity.remoteStartTime = System.currentTimeMillis();
                activity.pendingOffset = intValue;
                // Type 1 turns the speaker off and records HEADSET. Type 2 turns it on only when
                // speakerOff is false, and otherwise records EARPIECE without calling
                // enableSpeaker. Type 3 asks for Bluetooth permission. Other values change nothing
                // beyond the stamps above.
                if (intValue == 1) {
                    activity.callClient.enableSpeaker(false);
                    activity.audioRoute = RCCallPlusAudioRouteType.HEADSET;
                } else if (intValue == 2) {
                    if (!activity.speakerOff) {
                        activity.callClient.enableSpeaker(true);
                        activity.audioRoute = RCCallPlusAudioRouteType.SPEAKER_PHONE;
                    } else {
                        activity.audioRoute = RCCallPlusAudioRouteType.EARPIECE;
                    }
                } else if (intValue == 3) {
                    activity.requestBluetoothPermission();
                }
                return;
            }
        }
    }

    @Override
    public void endAction() {
        activity.log_d("call endAction");
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
        StringBuilder sb = new StringBuilder();
        sb.append("call onVideoSizeChanged(), videoWidth = ");
        sb.append(videoWidth);
        sb.append(", videoHeight = ");
        sb.append(videoHeight);
        sb.append(", scaleType = ");
        sb.append(scaleType);
        activity.log_d(sb.toString());
    }

    @Override
    public void startAction() {
        activity.log_d("call startAction()");
    }

    @Override
    public void sel_button_1() {
        // hangupByMe is set before hangup, so an end event handled afterwards skips its low sound,
        // its toast and its reject report.
        activity.hangupByMe = true;
        activity.callClient.hangup();
        activity.log_w("client.hangup: 2860");
        activity.uiHandler.removeCallbacks(activity.callTimeoutTask);
        activity.stopRing();
        SoundPoolUtil.getInstance().playLowSound();
        ToastUtil.show("\u5df2\u6302\u65ad");
        // Only when callDirection is 1 is the server told, through myCallId, that the call was
        // cancelled.
        if (activity.callDirection == 1) {
            activity.getApplicationContext().call_cancel(activity.myCallId);
        }
        activity.log_w("finish -------1964");
        activity.finish();
    }

    @Override
    public void sel_button_2() {
        activity.requestCallPermissions();
    }
}
