/*
 * Reacts to call plus events for the background matching CallManager. Mode 0 runs on a connect: it
 * stores the session's call id, builds a CallRecord from the requested call, opens
 * CallMainActivity over the top activity and then releases the manager. Any other mode runs on a
 * call end: it drops ends for a different call id, and when callState is 4 or 8 (the values
 * CallResultHandler sets after a start result) it destroys the call and schedules the next
 * matcher. The end path always leaves the static callState at 2.
 */
package com.dx.prilalia.callplus;

import android.app.Activity;
import android.content.Intent;

import cn.rongcloud.callplus.api.RCCallPlusSession;

import com.prilalia.app.MyApplication;
import com.dx.prilalia.model.HeartBeatInfo;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;

import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils;

import rx.functions.Action1;

public final class CallEventHandler implements Action1 {
    public final CallManager callManager;

    public CallEventHandler(CallManager manager, int mode) {
        this.mode=mode;
        callManager = manager;
    }
    public final int mode;
    @Override
    public final void call(Object obj) {
        switch (mode) {
            case 0:
                // A connect with no requested call on record is ignored.
                if (callManager.requestedCall != null) {
                    AppLogger.d("CallBg EVENT_CALL_PLUS_CONNECTED 831");
                    CallPlusManager2.getInstance().startAudioDeviceMonitor();
                    callManager.callId = ((RCCallPlusSession) obj).getCallId();
                    MyApplication.getInstance().setRoom_id(callManager.callId);
                    // State 6 is what makes release skip destroying the call, so the connected
                    // session survives for CallMainActivity.
                    CallManager.callState = 6;

                    CallRecord currentCall = new CallRecord();
                    currentCall.callId = callManager.callId;
                    currentCall.targetId = callManager.requestedCall.getTarget_id();
                    currentCall.startTime = System.currentTimeMillis();
                    currentCall.targetAvatar = callManager.requestedCall.getTarget_avatar();
                    currentCall.targetName = callManager.requestedCall.getTarget_name();
                    currentCall.callApiId = callManager.requestedCall.getCall_id();
                    currentCall.targetPrice = callManager.requestedCall.getTarget_price();
                    currentCall.mediaType = 1;
                    currentCall.goodCount = callManager.requestedCall.getGood_count();
                    currentCall.streamUser = callManager.requestedCall.getStream_user();

                    // Hearted matches are tagged match_fixed and plain ones match, both in the
                    // record and in the intent.
                    if (callManager.isHearted) {
                        currentCall.callType = "match_fixed";
                    } else {//普通速配
                        currentCall.callType = "match";
                    }
                    TempDataUtil.instance().callState = currentCall;

                    MyApplication.getInstance().setCall_match_ing(0);
                    Activity topActivity = AppUtils.getTopActivity();
                    Intent intent = new Intent(topActivity, CallMainActivity.class);

                    if (callManager.isHearted) {
                        intent.putExtra("from", "match_fixed");
                        MMKV mmkv=MMKV.defaultMMKV();
                        // One stored heartbeat credit is spent if any remain and the info is
                        // written back, for example 3 becomes 2. The stored duration is used only
                        // if the manager has none yet. The info is posted even when nothing was
                        // stored.
                        HeartBeatInfo heartBeatInfo =mmkv.decodeParcelable("heartbeat_count_info", HeartBeatInfo.class);
                        if (heartBeatInfo!=null) {
                            if (heartBeatInfo.getAvailable_count()>0) {
                                heartBeatInfo.reduceAvailableCount();
                                mmkv.encode("heartbeat_count_info", heartBeatInfo);
                            }
                            if (callManager.heartbeatDuration == 0) {
                                callManager.heartbeatDuration = heartBeatInfo.getHeartbeat_duration();
                            }
                        }
                        TagBus.getInstance().post(heartBeatInfo, "event_heartbeet_info");
                        intent.putExtra("match_fix_time", callManager.heartbeatDuration);
                    } else {//普通速配
                        intent.putExtra("from", "match");
                    }
                    intent.putExtra("restore_call_type", callManager.userId);
                    topActivity.startActivity(intent);
                    // Runs after startActivity; with the state already 6 it neither hangs up nor
                    // destroys the call, but it clears the bus, timers and singleton.
                    callManager.release();
                }
                break;
            default:
                RCCallPlusSession session = ((CallEndEvent) obj).session;
                String newCallId = session.getCallId();
                // An end for another call is dropped only when both ids are non-empty and differ.
                // Example: current "a", event "b" returns; current empty, event "b" proceeds.
                if (!CallManager.isEmpty(callManager.callId) && !CallManager.isEmpty(newCallId) && !callManager.callId.equals(newCallId)) {
                    AppLogger.d("CallBg EVENT_CALL_PLUS_END not now");
                    return;
                }
                AppLogger.d("CallBg EVENT_CALL_PLUS_END currentStatus =".concat(CallUtils2.getCallStateText(CallManager.callState)));
                // Only states 4 and 8 destroy the call and queue the next matcher, with the 1500
                // ms delay scheduleNextCall applies when not sending at once.
                if (CallManager.callState == 4 || CallManager.callState == 8) {
                    CallPlusManager2.getInstance().destroyCall();

                    callManager.scheduleNextCall(false);
                }
                CallManager.callState = 2;
                break;
        }
    }
}
