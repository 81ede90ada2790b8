/*
 * Reacts to call events for the call screen, with the action number choosing the branch, while
 * monitor() only logs the values it is given. Action 0 handles the connected session: it stops the
 * timeout and the ring, starts audio-device monitoring, stores the session's call id as the room
 * id, sets status 6, refreshes the UI and starts the call service. Action 1 shows or removes a
 * camera-off cover over whichever layout holds the remote video view. Other actions report the
 * call end to the application and finish.
 */
package com.dx.prilalia.callplus;

import android.view.View;

import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.api.RCCallPlusSession;

import app.network.ApiClient;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.TempDataUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import rx.functions.Action1;
import monitoring.Monitor;

public final class CrashHandler implements Monitor, Action1 {
    public final int action;
    public final CallMainActivity activity;

    public CrashHandler(CallMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void monitor(boolean forwardingSwitch, String playType, int what, int extra, String errorInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("call monitor(), state:");
        sb.append(forwardingSwitch);
        sb.append(" playType = ");
        sb.append(playType);
        sb.append(" what = ");
        sb.append(what);
        sb.append(" extra = ");
        sb.append(extra);
        sb.append(" errorInfo = ");
        sb.append(errorInfo);
        activity.log_d(sb.toString());
    }

    @Override
    public void call(Object event) {
        switch (action) {
            case 0: {
                // The event must be the connected RCCallPlusSession. Its call id replaces callId,
                // which both end handlers later compare against.
                RCCallPlusSession session = (RCCallPlusSession) event;
                AppLogger.d("CallMain EVENT_CALL_PLUS_CONNECTED 831");
                activity.uiHandler.removeCallbacks(activity.callTimeoutTask);
                activity.stopRing();
                CallPlusManager2.getInstance().startAudioDeviceMonitor();
                activity.log_w("mlpx EVENT_CALL_PLUS_CONNECTED 844");
                String roomId = session.getCallId();
                activity.callId = roomId;
                activity.getApplicationContext().setRoom_id(roomId);
                // Status 6 is the value both end handlers test before they open the call-end
                // screen.
                CallMainActivity.callStatus = 6;
                activity.binding.largeVideoLayout.setVisibility(View.VISIBLE);
                activity.refreshUi();
                String roomLog = "CallMain EVENT_CALL_PLUS_CONNECTED  roomid:" + activity.callId;
                activity.log_w(roomLog);
                // Only when callDirection is 1 is the server told that the call started, with
                // myCallId and the new room id. CallActionCallback with action 2 receives the
                // reply.
                if (activity.callDirection == 1) {
                    activity.getDataFromServer(
                        (Call) ApiClient.api.getService().startCall(activity.myCallId, activity.callId),
                        new CallActionCallback(activity, 2)
                    );
                }
                if (activity.callType == 1) {
                    activity.binding.voiceAvatarLayout.setVisibility(View.GONE);
                    activity.binding.voiceInfoLayout.setVisibility(View.GONE);
                    activity.runOnUiThread(new CallMainUiUpdater(activity, 1));
                }
                activity.uiHandler.removeCallbacks(activity.delayedRestoreTask);
                // Removing before posting keeps a single delayedRestoreTask pending, due 10000 ms
                // after the latest connect.
                activity.uiHandler.postDelayed(activity.delayedRestoreTask, 10000);
                AppLogger.d(roomLog);
                // The analytics event is sent only for calls whose fromSource is "video".
                if ("video".equals(activity.fromSource)) {
                    Map<String, Object> params = new HashMap<>();
                    TempDataUtil.instance();
                    String videoId = null;
                    if (!activity.isNull(videoId)) {
                        params.put("videoId", videoId);
                    }
                    MobclickAgent.onEventObject(CallMainActivity.getCallActivity(activity), "video_call_count", params);
                }
                // When streamTarget is 1, the application's data timer starts, and if a frame
                // listener exists its lastFrameTime is stamped with System.nanoTime.
                if (activity.streamTarget == 1) {
                    activity.getApplicationContext().startCallDataHandlerThreadTimer();
                    FrameOutputHolder listener = activity.frameListener;
                    if (listener != null) {
                        listener.lastFrameTime = System.nanoTime();
                    }
                }
                activity.startCallService();
                return;
            }
            case 1: {
                // A true payload means the remote camera is off. The cover goes on the large
                // layout if its first child is the remote view, otherwise on the small layout.
                boolean disabled = (Boolean) event;
                activity.log_w("RESULT_CALL_REMOTE_CAMERA_STATE disabled= " + disabled);
                if (disabled) {
                    if (activity.binding.largeVideoLayout.getChildAt(0) instanceof RCCallPlusRemoteVideoView) {
                        activity.showCameraOffCover(activity.binding.largeVideoLayout);
                    } else if (activity.binding.smallVideoLayout.getChildAt(0) instanceof RCCallPlusRemoteVideoView) {
                        activity.showCameraOffCover(activity.binding.smallVideoLayout);
                    }
                } else if (activity.binding.largeVideoLayout.getChildAt(0) instanceof RCCallPlusRemoteVideoView) {
                    // When the camera comes back on, the second child is removed only when there
                    // are exactly two children, leaving the remote view at index 0.
                    if (activity.binding.largeVideoLayout.getChildCount() == 2) {
                        activity.binding.largeVideoLayout.removeViewAt(1);
                    }
                } else if (activity.binding.smallVideoLayout.getChildAt(0) instanceof RCCallPlusRemoteVideoView
                        && activity.binding.smallVideoLayout.getChildCount() == 2) {
                    activity.binding.smallVideoLayout.removeViewAt(1);
                }
                return;
            }
            default:
                // end_call receives both the local call id and the room id before the screen
                // finishes.
                activity.getApplicationContext().end_call(activity.myCallId, activity.callId);
                activity.finish();
                return;
        }
    }
}
