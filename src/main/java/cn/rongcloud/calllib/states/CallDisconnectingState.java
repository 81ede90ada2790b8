/*
 * Runs the teardown stage of a call state machine: it cancels timers and pending retry work on
 * entry, then consumes messages identified by numeric codes until the call is fully released. Most
 * handlers start asynchronous signalling or RTC room work, and their callbacks post follow-up
 * codes back through sendMessage. Those follow-up codes are handled by the same handleMessage and
 * usually end in releaseCall. releaseCall reports the disconnect, resets the client's session and
 * config, hands buffered messages back to the client, and moves the machine to the idle state.
 * Messages 10017 and 10019 are not acted on here; they are copied and held until release.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.signal.GroupCallExtraManager;
import cn.rongcloud.calllib.utils.CallDurationManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallStatisticsUtils;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.List;

public class CallDisconnectingState extends CallBaseState {
    private static final String TAG = "CallDisconnectingState";
    /**
     * Copies of messages 10017 and 10019 that arrive during teardown. The list is cleared on every
     * enter, and releaseCall drains it into the client's deferred queue just before the idle
     * transition.
     */
    private List<Message> deferredMessages = new ArrayList<>();

    public CallDisconnectingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public void enter() {
        super.enter();
        // The same list instance is reused each time this state is entered, so leftovers from an
        // earlier teardown must be dropped.
        deferredMessages.clear();
        mCallClientImpl.mCallTimer.releaseFirstFrame();
        CallSessionImpl callSession = mCallClientImpl.mCallSession;
        // With no session there is no call id, so cancelTimer receives the initial value rather
        // than null.
        String callId = "";
        if (callSession != null) {
            callId = callSession.getCallId();
        }
        TimerUtils.getInstance().cancelTimer(callId);
        // Pending retry jobs for the finished call are cancelled here. The hang-up paths below may
        // schedule fresh retry work after this point.
        RetryClient.getInstance().cancelNonLongTermRetentionWork();
        RetryClient.getInstance().cancelWorkByThreadName("rtcCallInvokeThread");

        // Clears the start session held by the parent state so it no longer refers to the call
        // being torn down.
        mCallClientImpl.mParentState.setStartCallSession(null);

        CallDurationManager.getInstance().release();
        CallTimeStampManager.getInstance().unInit();
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper objWraper) {
        // Every incoming event is logged with this state's name before dispatch, including codes
        // that fall through to the default branch.
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch(msg.what){
            case 10035:
                // The wrapper slots are not in argument order: slot 0 holds the call id, slot 1
                // the callback, slot 2 the reason and slot 3 the extension.
                hangupInternal((String)objWraper.getData(0),
                        (RCCallReason)objWraper.getData(2),
                        (IRCCallResultCallback) objWraper.getData(1),
                        (CallExtension)objWraper.getData(3));
                break;
            case 20052:
                // This case and 20053 read mCallSession without a null check, so they assume a
                // session is still set. The extension carries the session's client call id next to
                // its call id.
                CallExtension callExtension = new CallExtension(null, null);
                String callId = mCallClientImpl.mCallSession.getCallId();
                callExtension.setClientCallId(mCallClientImpl.mCallSession.getClientCallId(), callId);
                hangupInternal(callId, RCCallReason.PUBLISH_ERROR, null, callExtension);
                break;
            case 20053:
                CallExtension callExtension2 = new CallExtension(null, null);
                String callId2 = mCallClientImpl.mCallSession.getCallId();
                callExtension2.setClientCallId(mCallClientImpl.mCallSession.getClientCallId(), callId2);
                hangupInternal(callId2, RCCallReason.SUBSCRIBE_ERROR, null, callExtension2);
                break;
            case 10043:
                hangupDueToOtherClientCallingInternal();
                break;
            case 20002:
                otherJoinedRTC(objWraper);
                break;
            case 20068:
                receiveHangupInternal(RCCallReason.BOUNDARY_ENDED);
                break;
            case 10042:
                timeOut((String)objWraper.getData());
                break;
            case 10016:
                receivedCallRecords((RCRecord)objWraper.getData(0));
                break;
            case 10022:
                receivedRemoteUserStatus((String)objWraper.getData(0),
                        (String)objWraper.getData(1),
                        (int) objWraper.getData(2),
                        (RCCallReason) objWraper.getData(3));
                break;
            case 10036:
            case 10038:
            case 20045:
            case 20046:
            case 20054:
                // For all five codes the reason is in slot 0, and the room is left only when the
                // RTC engine needs release.
                RCCallReason reason = (RCCallReason) objWraper.getData(0);
                receiveHangupInternal(reason);
                break;
            case 20077:
            case 20078:
                // The room is left without waiting for a result, and releaseCall runs at once
                // afterwards.
                if (RTCManager.getInstance().needReleaseRTCEngine()) {
                    RTCManager.getInstance().leaveRoom(null);
                }
                RCCallReason reason1 = (RCCallReason) objWraper.getData(0);
                releaseCall(reason1);
                break;
            case 10033:
                // Here the reason is in slot 1, not slot 0.
                releaseCall((RCCallReason)objWraper.getData(1));
                break;
            case 10034:
                rtcKickHangupCallInternal((String)objWraper.getData(0), (RCCallReason)objWraper.getData(1));
                break;
            case 20041:
                RCCallReason rcCallReason = (RCCallReason) objWraper.getData(0);
                String callId7 = (String) objWraper.getData(1);
                String clientCallId = (String) objWraper.getData(2);
                hangupDueToJoinRoomFailed(callId7, rcCallReason, clientCallId);
                break;
            case 20056:
                String callId8 = (String) objWraper.getData(0);
                IRCCallResultCallback callback4 = (IRCCallResultCallback) objWraper.getData(1);
                hangupDueToBusyLineRinging(callId8, callback4);
                break;
            // hangUpCall, started by hangupDueToJoinRoomFailed, posts these two codes, and both
            // end the call the same way.
            case 20042:
            case 20043:
                RCCallReason rcCallReason7 = (RCCallReason) objWraper.getData();
                releaseCall(rcCallReason7);
                break;
            // rtcKickHangupCallInternal posts this code whether status reporting succeeds or
            // fails.
            case 20070:
                releaseCall((RCCallReason)objWraper.getData());
                break;
            // receiveHangupInternal posts these codes after the room is left (20029) or after
            // leaving fails (20030).
            case 20029:
            case 20030:
                releaseCall((RCCallReason)objWraper.getData());
                break;
            // hangupDueToOtherClientCallingInternal posts these codes after its room handling.
            case 20039:
            case 20040:
                releaseCall((RCCallReason) objWraper.getData());
                break;
            case 20031:
                // hangUpAndLeaveRoomComplete posts 20031 and 20032, in the layout read here. The
                // user callback is notified before releaseCall clears the session.
                onSuccessCallback((IRCCallResultCallback) objWraper.getData(1));
                releaseCall((RCCallReason)objWraper.getData(0));
                break;
            case 20032:
                // For failure codes the slots hold the error code in 0, the reason in 1 and the
                // callback in 2.
                onFailedCallback((CallErrorCode) objWraper.getData(0), (IRCCallFailedCallback) objWraper.getData(2));
                releaseCall((RCCallReason)objWraper.getData(1));
                break;
            case 20033:
                onSuccessCallback((IRCCallResultCallback) objWraper.getData(1));
                releaseCall((RCCallReason)objWraper.getData(0));
                break;
            case 20034:
                onFailedCallback((CallErrorCode) objWraper.getData(0), (IRCCallFailedCallback) objWraper.getData(2));
                releaseCall((RCCallReason)objWraper.getData(1));
                break;
            case 20035:
                onSuccessCallback((IRCCallResultCallback) objWraper.getData(1));
                releaseCall((RCCallReason)objWraper.getData(0));
                break;
            case 20036:
                onFailedCallback((CallErrorCode) objWraper.getData(0), (IRCCallFailedCallback) objWraper.getData(2));
                releaseCall((RCCallReason)objWraper.getData(1));
                break;
            case 20057:
                // Unlike the cases above, the call is released before the callback fires, so the
                // callback runs after the transition to idle has been requested.
                releaseCall(RCCallReason.BUSY_LINE_RINGING);
                onSuccessCallback((IRCCallResultCallback) objWraper.getData());
                break;
            case 20058:
                releaseCall(RCCallReason.BUSY_LINE_RINGING);
                // On 20058 the error code is in slot 0 and the callback in slot 1. This matches
                // hangupDueToBusyLineRinging's sendMessage call.
                onFailedCallback((CallErrorCode) objWraper.getData(0), (IRCCallFailedCallback) objWraper.getData(1));
                break;
            case 10017:
            case 10019:
                // 先缓存,再处理
                Message message1 = msg.getTarget().obtainMessage();
                message1.copyFrom(msg);
                deferredMessages.add(message1);
                break;
            case 10010:
                // Leaves the RTC room without a callback and without changing state.
                RTCManager.getInstance().leaveRoom(null);
                break;
            default:
                // Unknown codes return false, which reports them as unhandled to the caller.
                return false;
        }
        return true;
    }

    private void hangupDueToBusyLineRinging(String callId, IRCCallResultCallback callback) {
        // The request id goes to both the status report and any retry, so the retry refers to the
        // same request.
        String requestId = CallUtils.randomUUID();
        RCCallReason reason = RCCallReason.BUSY_LINE_RINGING;
        CallSignalManager.getInstance().sysStatusUp(requestId, callId, reason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String content) {
                // Teardown continues on either outcome: success posts 20057 and failure posts
                // 20058. Both release the call with BUSY_LINE_RINGING.
                sendMessage(20057, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20058, errorCode, callback);
                // Retry work is scheduled after the failure message is posted, so releasing the
                // call does not wait for the retry.
                retryHangupDueToBusyLineRinging(requestId, callId, reason, true);
            }
        });
    }

    private void retryHangupDueToBusyLineRinging(String requestId, String callId, RCCallReason reason, boolean isFinish) {
        CallUtils.retrySysStatusUpWork(requestId, callId, reason, isFinish, "retryHangupDueToBusyLineRinging");
    }

    private void hangupDueToJoinRoomFailed(String callId, RCCallReason callReason, String clientCallId) {
        String requestId = CallUtils.randomUUID();
        // The finish flag is false here, whereas the busy-line and kick paths pass true.
        CallSignalManager.getInstance().sysStatusUp(requestId, callId, callReason, false, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String content) {
                // After the status report, a signalling hang-up is still sent. Success and failure
                // differ only in the code hangUpCall posts, 20042 or 20043.
                hangUpCall(callId, 20042, callReason, clientCallId);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                hangUpCall(callId, 20043, callReason, clientCallId);
                retryHangupDueToJoinRoomFailed(requestId, callId, callReason, false);
            }
        });
    }

    private void retryHangupDueToJoinRoomFailed(String requestId, String callId, RCCallReason callReason, boolean isFinish) {
        CallUtils.retrySysStatusUpWork(requestId, callId, callReason, isFinish, "retryHangupDueToJoinRoomFailed");
    }

    private void rtcKickHangupCallInternal(String callId, RCCallReason callReason) {
        String requestId = CallUtils.randomUUID();
        // The outcome of the report does not change the state flow: both branches post 20070, so
        // the call is released either way.
        CallSignalManager.getInstance().sysStatusUp(requestId, callId, callReason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String content) {
                sendMessage(20070, callReason);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20070, callReason); // 不用Fail处理
                retryRtcKickHangupCallInternal(requestId, callId, callReason, true);
            }
        });
    }

    private void retryRtcKickHangupCallInternal(String requestId, String callId, RCCallReason callReason, boolean isFinish) {
        CallUtils.retrySysStatusUpWork(requestId, callId, callReason, isFinish, "retryRtcKickHangupCallInternal");
    }


    /**
     * Passes its arguments straight through, reordered to match hangUpAndLeaveRoom's parameter
     * list.
     */
    private void hangupInternal(String callId, RCCallReason callReason, IRCCallResultCallback callback, CallExtension callExtension){
        hangUpAndLeaveRoom(callId, callReason, callExtension, callback);
    }

    /**
     * 挂断和离会流程
     */
    private void hangUpAndLeaveRoom(String callId, RCCallReason callReason, CallExtension callExtension, IRCCallResultCallback callback) {
        // One id identifies both the hang-up signal and, on failure, the retry job.
        String requestId = CallUtils.randomUUID();
        CallSignalManager.getInstance().hangUpCall(requestId, callId, callReason.getValue(), callExtension, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String content) {
                CallReportUtil.libStatus("CallProcessLog", "desc", "hangUpAndLeaveRoom().hangUpCallSuccess");
                // A null error code here makes the final message 20031, the success path.
                leaveRoom(callReason, null, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libStatus("CallProcessLog", "desc|code", "hangUpAndLeaveRoom().hangUpCallFailed", errorCode.getValue());
                // The room is still left after a failed hang-up signal. The signalling error is
                // carried through so the final message becomes 20032, and retry work runs in the
                // background.
                leaveRoom(callReason, errorCode, callback);
                CallUtils.retryHangupWork(requestId, callId, callReason, "hangUpAndLeaveRoom", callExtension);
            }
        });
    }

    private void leaveRoom(RCCallReason callReason, CallErrorCode callErrorCode, IRCCallResultCallback callback) {
        CallReportUtil.libStatusPrint("CallProcessLog", "desc", "leaveRoom");
        // When no room needs leaving, the flow completes at once with the signalling result.
        if (!RTCManager.getInstance().needLeaveRoom()) {
            CallReportUtil.libError("CallProcessLog", "desc", "leaveRoom.not leaving the room");
            hangUpAndLeaveRoomComplete(callErrorCode, callReason, callback);
            return;
        }
        RTCManager.getInstance().leaveRoom(new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                // The RTC leave result is ignored: both branches complete with the signalling
                // error passed in, so a failed leave alone never turns success into 20032.
                hangUpAndLeaveRoomComplete(callErrorCode, callReason, callback);
            }

            @Override
            public void onSuccess() {
                hangUpAndLeaveRoomComplete(callErrorCode, callReason, callback);
            }
        });
    }

    private void hangUpAndLeaveRoomComplete(CallErrorCode errorCode, RCCallReason callReason, IRCCallResultCallback callback) {
        // A null error code posts 20031 with reason and callback. Otherwise 20032 posts with
        // error, reason and callback, in the slot order handleMessage expects.
        if (errorCode == null) {
            sendMessage(20031, callReason, callback);
        } else {
            sendMessage(20032, errorCode, callReason, callback);
        }
    }

    private void hangUpCall(String callId, int what, RCCallReason callReason, String clientCallId) {
        // This id is shared between the hang-up signal and its retry job.
        final String UUID = CallUtils.randomUUID();
        CallExtension callExtension = new CallExtension(null, null);
        callExtension.setClientCallId(clientCallId, callId);
        CallSignalManager.getInstance().hangUpCall(UUID, callId, callReason.getValue(), callExtension, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String content) {
                sendMessage(what, callReason);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(what, callReason);
                // The message code is part of the retry tag, so a failed call for 20043 is tagged
                // "hangUpCall:20043".
                CallUtils.retryHangupWork(UUID, callId, callReason, "hangUpCall:"+what, callExtension);
            }
        });
    }

    private void receiveHangupInternal(RCCallReason callReason) {
        // This check uses needReleaseRTCEngine rather than the needLeaveRoom check used by
        // leaveRoom. When it is false, 20029 is posted without touching the room.
        if (!RTCManager.getInstance().needReleaseRTCEngine()) {
            CallReportUtil.libError("CallProcessLog", "desc", "receiveHangupInternal.not leaving the room");
            sendMessage(20029, callReason);
            return;
        }
        RTCManager.getInstance().leaveRoom(new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20030, callReason);
            }

            @Override
            public void onSuccess() {
                sendMessage(20029, callReason);
            }
        });
    }

    /**
     * The call is released only while a session exists. A missing session is logged and the
     * message still counts as handled, so the state does not change.
     */
    private void otherJoinedRTC(MsgObjectWraper objWraper) {
        try {
            CallSessionImpl callSession = mCallClientImpl.mCallSession;
            if (callSession == null) {
                CallReportUtil.libError("CallProcessLog", "event|desc", "otherJoinedRTC", "mCallSession is empty");
                return;
            }
            RCCallReason reason = (RCCallReason) objWraper.getData(0);
            CallReportUtil.libStatus("CallProcessLog",
                    "callId|reason|desc",
                    callSession.getCallId(), reason,
                    "otherJoinedRTC()-->releaseCall()");
            releaseCall(reason);
        } catch (Exception e) {
            CallReportUtil.libError("CallProcessLog", "desc", CallUtils2.appendExceptionMessage(e, new StringBuilder("otherJoinedRTC()-->releaseCall()->Exception:")));
        }
    }

    private void receivedRemoteUserStatus(String whoInform, String targetId, int callStatus, RCCallReason reason) {
        // The raw int from the message is converted to a session status before the group extra is
        // looked up. The listener then gets the status, reason and extra.
        RCCallUserSessionStatus status = RCCallUserSessionStatus.getCallUserSessionStatus(callStatus);
        // Only the listener is notified; the state machine stays in this state. Failures are
        // logged and not rethrown.
        try {
            String incomingCallExtra = GroupCallExtraManager.getInstance().getExtra(whoInform, targetId, status, reason);
            mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(whoInform, targetId, status, reason, incomingCallExtra);
        } catch (Exception e) {
            CallReportUtil.libError("CallProcessLog", "desc", CallUtils2.appendExceptionMessage(e, new StringBuilder("receivedRemoteUserStatus().exception: ")));
        }
    }

    private void releaseCall(RCCallReason callReason){
        CallSessionImpl callSession = mCallClientImpl.mCallSession;
        boolean activeHangup = false;
        // The reason is compared by identity against the active-hangup list. For example, a reason
        // found in that list sets activeHangup and skips the interrupt statistic.
        for (RCCallReason reason : RCCallReason.ACTIVE_HANGUP_REASON) {
            if (callReason == reason) {
                activeHangup = true;
                break;
            }
        }

        // 埋点打印
        if (!activeHangup) {
            // Non-active reasons read the session's media type, call type and id, so this path
            // requires mCallSession to be non-null.
            CallStatisticsUtils.uploadPointInterrupt("Call-interrupt-S",
                    callReason.getValue(),
                    callSession.getMediaType().getValue(),
                    callSession.getCallType().getValue(),
                    callSession.getCallId());
        }
        // The listener is told about the disconnect while the session is still available, before
        // it is cleared below.
        onCallDisconnected(callSession, callReason);
        mCallClientImpl.mCallConfig = null;
        // The config is replaced with a builder default, so the next call does not inherit this
        // call's settings.
        mCallClientImpl.mCallConfig = RCCallConfig.Builder.create().build();
        mCallClientImpl.mCallSession = null;
        mCallClientImpl.releaseRTCEngine();
        CallReportUtil.libStatusPrint("CallProcessLog", "deferredMsgSize|desc", deferredMessages.size(), "release");
        // The client's deferred queue is emptied first, so only the messages buffered by this
        // state are handed back.
        mCallClientImpl.clearDeferredMessage();
        for (Message msg: deferredMessages) {
            mCallClientImpl.deferMessage(msg);
        }
        deferredMessages.clear();
        // The transition comes last, after the session, engine and deferred queue are all reset.
        mCallClientImpl.transitionTo(mCallClientImpl.mIdleState);
    }

    @Override
    public String getName(){
        return TAG;
    }

    private void hangupDueToOtherClientCallingInternal() {
        // Mirrors receiveHangupInternal with a fixed reason: 20039 when no engine release is
        // needed or the room is left, and 20040 when leaving fails. Both codes lead to
        // releaseCall.
        final RCCallReason reason = RCCallReason.OTHER_CLIENT_CALLING;
        if (!RTCManager.getInstance().needReleaseRTCEngine()) {
            CallReportUtil.libError("CallProcessLog", "desc", "hangupDueToOtherClientCallingInternal.not leaving the room");
            sendMessage(20039, reason);
            return;
        }
        RTCManager.getInstance().leaveRoom(new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20040, reason);
            }

            @Override
            public void onSuccess() {
                sendMessage(20039, reason);
            }
        });
    }
}
