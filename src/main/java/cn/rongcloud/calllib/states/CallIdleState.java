/*
 * Idle state of the call state machine, handling events while no call is connected. An
 * incoming-call event builds a CallSessionImpl from the payload and moves to the incoming state.
 * Accept and join requests check the RTC service, preconnect the media server, fetch the session
 * over signaling and then enqueue retrying work. When that work succeeds it posts 20074 or 10006
 * carrying the session and callback, and those cases store the session, report success and move to
 * the connecting state. Entering the state cancels the current call's timer and any retry work
 * that is not kept long-term.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.util.Log;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.AcceptCallWork;
import cn.rongcloud.calllib.retry.work.JoinCallWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.CarrierPhoneTools;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import io.rong.imlib.IRongCoreListener;

public class CallIdleState extends CallBaseState {

    private static final String TAG = "CallIdleState";

    public CallIdleState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public void enter() {
        super.enter();
        // With no session held, the timer key becomes an empty id instead of dereferencing a null
        // session.
        String callId = mCallClientImpl.mCallSession != null
                ? mCallClientImpl.mCallSession.getCallId()
                : "";

        //Cancel the call's timer
        TimerUtils.getInstance().cancelTimer(callId);
        //Cancel retry signaling mission
        RetryClient.getInstance().cancelNonLongTermRetentionWork();
    }

    @Override
    public String getName() {
        return "CallIdleState";
    }

    @Override
    public boolean handleMessage(Message message, MsgObjectWraper wrapper) {
        // Every event is logged with this state's name before dispatch, including the events that
        // fall through to the default branch.
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(message.what));
        switch (message.what) {
            // Accept a call
            case 10003:
                String incomingCallId = wrapper.getData(0);
                // The call's timer is stopped before accepting. The payload order is call id,
                // offer URL, then result callback.
                TimerUtils.getInstance().cancelTimer(incomingCallId);
                accept(
                        incomingCallId,
                        wrapper.getData(1),
                        wrapper.getData(2));
                break;
            // Incoming call received
            case 10019:
                // The session is built from the wrapper with the current time as its start time,
                // zero for the other numeric arguments and false for the flag.
                CallSessionImpl callSession = new CallSessionImpl(
                        wrapper, 0, 0,
                        System.currentTimeMillis(),
                        0, 0, false);
                mCallClientImpl.setCallSession(callSession);
                onReceivedCall(callSession, wrapper.getData(5));
                // The IM connection status is read before the transition, but the transition to
                // the incoming state happens whatever it is. A status other than CONNECTED,
                // including null, is only logged.
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus currentIMConnectionStatus = IMManager.getInstance().getCurrentIMConnectionStatus();
                mCallClientImpl.transitionTo(mCallClientImpl.mIncomingState);
                if (currentIMConnectionStatus != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    CallReportUtil.libError("CallProcessLog", "connectionStatus|desc", currentIMConnectionStatus == null ? "null" : currentIMConnectionStatus.name(), "RECEIVED_START_CALL mCallClientImpl.mPushInComingState");
                    Log.e("CallProcessLog","connectionStatus: "+(currentIMConnectionStatus != null ? currentIMConnectionStatus.name() : "null")+" ,"+"RECEIVED_START_CALL mCallClientImpl.mPushInComingState");
                }
                break;
            // Call records received
            case 10016:
                receivedCallRecords(wrapper.getData(0));
                break;

            // Accept call succeeded
            case 20074: {
                // Slot 0 should hold the session posted by acceptCallWithCallSession. If it is
                // null, the class names of the payload array are logged and the event is dropped
                // with no callback and no transition.
                CallSessionImpl s = wrapper.getData(0);
                if (s == null) {
                    try {
                        Object o = wrapper.getData();
                        if (o!=null && o instanceof Object[]) {
                            Object[] array = (Object[]) o;
                            int length = array.length;
                            StringBuffer sb = new StringBuffer();
                            sb.append("CallSessionImpl is empty,object array length:" + length);
                            if (length>0){
                                for (Object obj:array) {
                                    sb.append(" className:");
                                    sb.append(obj.getClass().getSimpleName());
                                }
                            }
                            CallReportUtil.libError("CallProcessLog", "event|desc", CallEvent.eventToString(message.what),sb.toString());
                        }
                    } catch (Exception e) {
                        CallReportUtil.libError("CallProcessLog", "event|desc", CallEvent.eventToString(message.what),CallUtils2.appendExceptionMessage(e, new StringBuilder("cast exception,e:")));
                    }
                    break;
                }
                // The session is stored and the temporary entry for this call id is cleared before
                // success is reported and before the transition, so the connecting state starts
                // with the real session in place.
                String callId = s.getCallId();
                CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(mCallClientImpl.mApplicationContext, callId);
                CallUtils.saveCallId(callId);
                mCallClientImpl.setCallSession(s);
                mCallClientImpl.setTemporaryCallSession(callId, null);
                // Slot 1 is the caller's IRCCallResultCallback, carried through the retry work.
                onSuccessCallback(wrapper.getData(1));
                CallUtils.updateRCConfigSecretChat(s,mCallClientImpl.getCallConfig(),"acceptCallSuccessWithCallSession");
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                break;
            }
            // Join call succeeded
            case 10006: {
                // This uses the same steps as the accept-success case, except that the callback is
                // invoked before the temporary session is cleared.
                CallSessionImpl joinedSession = wrapper.getData(0);
                CallUtils.saveCallId(joinedSession.getCallId());
                CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(mCallClientImpl.mApplicationContext, joinedSession.getCallId());
                mCallClientImpl.setCallSession(joinedSession);
                onSuccessCallback(wrapper.getData(1));
                mCallClientImpl.setTemporaryCallSession(joinedSession.getCallId(), null);
                CallUtils.updateRCConfigSecretChat(joinedSession,mCallClientImpl.getCallConfig(),"joinCallSuccess");
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                break;
            }
            // Join a call
            case 10005:
                // The payload is the call id, then the result callback. There is no offer URL,
                // unlike the accept case.
                String callId = wrapper.getData(0);
                TimerUtils.getInstance().cancelTimer(callId);
                joinCall(callId,
                        wrapper.getData(1));
                break;
            // Call timed out
            case 10042:
                // The whole payload object is passed through rather than one indexed slot.
                timeOut(wrapper.getData());
                break;
            // Remote user status changed
            case 10022:
                receivedRemoteUserStatusChange(wrapper.getData(0), wrapper.getData(1), wrapper.getData(2), wrapper.getData(3), wrapper.getData(4));
                break;
            // Leave any room still joined
            case 10010:
                // The room is left with a null callback, so its result is not observed here.
                RTCManager.getInstance().leaveRoom(null);
                break;
            default:
                // Unhandled codes return false so the state machine can treat the message as not
                // consumed by this state.
                return false;
        }
        return true;
    }

    /**
     * Accepts an incoming call
     */
    private void accept(String callId,
                        String offerUrl,
                        IRCCallResultCallback callback) {
        // When the RTC engine is unavailable, the caller gets ENGINE_NOT_FOUND and no query or
        // retry work starts.
        if (rtcServiceNotAvailable()) {
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callback);
            return;
        }
        // Preconnecting before the session query lets the media connection get ready while the
        // signaling round trip runs.
        RTCManager.getInstance().preconnectMediaServer();
        queryAndAcceptCall(callId, offerUrl, callback);
    }

    private void joinCall(String callId,
                          IRCCallResultCallback callback) {
        if (rtcServiceNotAvailable()) {
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callback);
            return;
        }

        RTCManager.getInstance().preconnectMediaServer();

        //Query callSession first, and then join the call after the query is successful
        queryAndJoinCall(callId, callback);
    }

    /**
     * Query callsession first, and then accept the call after the query is successful
     */
    private void queryAndAcceptCall(String callId,
                                    String offerUrl,
                                    IRCCallResultCallback callback) {

        CallReportUtil.libStatus("acceptCall", "callId|desc", callId, "getCallSession");
        // The accept result is reported to the listener wrapper either way: with the fetched
        // session's text on success, or with an empty string and the error code on failure.
        CallSignalManager.getInstance().getCallSession(callId, new IRCCallResultDataCallback<RCRTCRongCallSession>() {
            @Override
            public void onSuccess(RCRTCRongCallSession t) {
                mCallClientImpl.getCallListenerWrapper().onCallSignalSent(10003,"ACCEPT_CALL","callId="+callId,t.toString(),null);
                acceptCallWithCallSession(callId,
                        t,
                        offerUrl,
                        callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                mCallClientImpl.getCallListenerWrapper().onCallSignalSent(10003,"ACCEPT_CALL","callId="+callId,"",errorCode);
                CallReportUtil.libError("acceptCall", "callId|code", callId, errorCode.getValue());
                // A failed session query ends the accept attempt with no state change, so the
                // machine stays idle.
                onFailedCallback(errorCode, callback);
            }
        });
    }

    private void queryAndJoinCall(String callId,
                                  IRCCallResultCallback callback) {
        CallReportUtil.libStatus("joinCall", "callId|desc", callId, "getCallSession");
        // Unlike the accept path, the join query does not report a sent signal to the listener
        // wrapper.
        CallSignalManager.getInstance().getCallSession(callId, new IRCCallResultDataCallback<RCRTCRongCallSession>() {
            @Override
            public void onSuccess(RCRTCRongCallSession t) {
                joinCallWithCallSession(callId,
                        t,
                        callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("joinCall", "callId|code|desc", callId, errorCode.getValue(), "getCallSession");
                onFailedCallback(errorCode, callback);
            }
        });
    }

    /**
     * Accepts the call with the queried session, retrying on failure
     */
    private void acceptCallWithCallSession(String callId,
                                           RCRTCRongCallSession callSession,
                                           String offerUrl,
                                           IRCCallResultCallback callback) {
        CallReportUtil.libTask("acceptCall", "callId", callId);
        // AcceptCallWork is wrapped in an interval-based retry strategy, using the interval from
        // CallUtils.retryTimeInterval().
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new AcceptCallWork(
                        callId,
                        offerUrl,
                        new IRCCallResultDataCallback<String>() {

                            @Override
                            public void onSuccess(String s) {
                                CallReportUtil.libRes("acceptCall", "callSession", callSession.toString());
                                // Posts 20074 with the session in slot 0 and the callback in slot
                                // 1, matching the reads in the 20074 case of handleMessage.
                                sendMessage(20074, callSession, callback);
                            }

                            @Override
                            public void onFailed(CallErrorCode code) {
                                CallReportUtil.libError("acceptCall", "callId|code", callId, code.getValue());
                                // A failed attempt goes through onAcceptCallFailed here, whereas
                                // the join path calls onFailedCallback directly.
                                onAcceptCallFailed(code, callback);
                            }
                        }))
                .setTag("IdleAcceptCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object data) {
                        // The data passed to onComplete is cast to CallErrorCode and reported to
                        // the caller as the final failure.
                        onFailedCallback((CallErrorCode) data, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        // An interrupted retry is reported as EXECUTION_METHOD_INTERRUPTED.
                        onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                })
                .build();
        RetryClient.getInstance().enqueue(strategy);
    }

    private void joinCallWithCallSession(String callId,
                                         RCRTCRongCallSession callSession,
                                         IRCCallResultCallback callback) {
        CallReportUtil.libTask("joinCall", "callId", callId);
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new JoinCallWork(
                        callId,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // Only whether the fetched session is null is logged, not its
                                // contents.
                                CallReportUtil.libRes("joinCall", "callId|callSessionEmpty", callId, callSession == null);
                                // Posts 10006 with the session and callback, which the
                                // join-success case reads from slots 0 and 1.
                                sendMessage(10006, callSession, callback);
                            }

                            @Override
                            public void onFailed(CallErrorCode code) {
                                CallReportUtil.libError("joinCall", "callId|code", callId, code);
                                onFailedCallback(code, callback);
                            }
                        }))
                .setTag("JoinCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object data) {
                        CallErrorCode code = (CallErrorCode) data;
                        CallReportUtil.libError("joinCall", "callId|code", callId, code.getValue());
                        // Both the final failure and an interruption are logged with the call id
                        // before the callback is told.
                        onFailedCallback(code, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        CallReportUtil.libError("joinCall", "callId|code", callId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue());
                        onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                })
                .build();
        RetryClient.getInstance().enqueue(strategy);
    }
}
