/* Stand-in for the RongCloud CallLib state of this name (the SDK is not served): the parent of the
 * call states. It starts calls (from idle only), hangs up the current call (also when the server
 * put the user out of the RTC room) and takes the events every state treats alike. */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.StartSingleCallWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CallParentState extends CallBaseState {
    private CallSessionImpl mStartCallSession;

    public CallParentState(RCCallClientImpl client) {
        super(client);
    }

    @Override
    public String getName() {
        return "CallParentState";
    }

    public void setStartCallSession(CallSessionImpl session) {
        mStartCallSession = session;
    }

    public CallSessionImpl getStartCallSession() {
        return mStartCallSession;
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper wrapper) {
        switch (msg.what) {
            case 10002:
                startCall(wrapper);
                break;
            case 10011:
                startCallSuccess(wrapper);
                break;
            case 10012:
                onFailedCallback((CallErrorCode) wrapper.getData(0), (IRCStartCallResultDataCallback) wrapper.getData(1));
                break;
            case 10004: {
                String callId = wrapper.getData(0);
                IRCCallResultCallback callback = wrapper.getData(3);
                if (!isCurrentCallSession(callId)) {
                    onFailedCallback(CallErrorCode.CALL_ID_NOT_THE_CURRENT_CALL, callback);
                    break;
                }
                TimerUtils.getInstance().cancelTimer(callId);
                hangupActionTransitionToDisconnectingState(callId, wrapper.getData(1), wrapper.getData(2), callback);
                break;
            }
            case 10008: {
                String callId = wrapper.getData(0);
                IRCCallResultCallback callback = wrapper.getData(1);
                if (!isCurrentCallSession(callId)) {
                    onFailedCallback(CallErrorCode.CALL_ID_NOT_THE_CURRENT_CALL, callback);
                    break;
                }
                TimerUtils.getInstance().cancelTimer(callId);
                hangupActionTransitionToDisconnectingState(callId, RCCallReason.BUSY_LINE_RINGING, new CallExtension(null, ""), callback);
                break;
            }
            case 10063:
                // another client of this user is in a call (a call coming in while this user is
                // in one is left to the client's unhandledMessage: a blocked invite)
                blockCall(mCallClientImpl, wrapper);
                break;
            case 10016:
                receivedCallRecords(wrapper.getData(0));
                break;
            case 10022:
                receivedRemoteUserStatusChange(wrapper.getData(0), wrapper.getData(1), wrapper.getData(2), wrapper.getData(3), wrapper.getData(4));
                break;
            case 10042:
                timeOut(wrapper.getData());
                break;
            case 20026:
                if (mCallClientImpl.mCallSession != null) {
                    receivedRtcUserJoin(wrapper.getData(0));
                }
                break;
            case 20024:
            case 20025:
                if (mCallClientImpl.mCallSession != null) {
                    rtcUserLeft(wrapper.getData(0));
                }
                break;
            case 10010:
                RTCManager.getInstance().leaveRoom(null);
                break;
            case 20000:
            case 20003:
                // put out of the RTC room by the server (RTCEngineEventWrapper): the call ends with that reason
                if (mCallClientImpl.mCallSession != null) {
                    rtcKicked(wrapper.getData(0));
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /** Kicked from the RTC room: the disconnecting state tells the signal server (sysStatusUp) and releases the call. */
    private void rtcKicked(RCCallReason reason) {
        Message message = Message.obtain();
        message.what = 10034;
        message.obj = new Object[]{mCallClientImpl.mCallSession.getCallId(), reason};
        mCallClientImpl.deferMessage(message);
        transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /** Data: config, client call id, users, media type, call type, secret chat, extension, callback. */
    private void startCall(MsgObjectWraper wrapper) {
        final RCStartCallConfig config = wrapper.getData(0);
        final String clientCallId = wrapper.getData(1);
        final List<RCUserData> users = wrapper.getData(2);
        final int mediaType = wrapper.getData(3);
        final int callType = wrapper.getData(4);
        final RCSecretChat secretChat = wrapper.getData(5);
        final CallExtension extension = wrapper.getData(6);
        final IRCStartCallResultDataCallback callback = wrapper.getData(7);
        if (rtcServiceNotAvailable()) {
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callback);
            return;
        }
        if (getCurrentState() != mCallClientImpl.mIdleState) {
            onFailedCallback(CallErrorCode.CURRENT_USER_IS_ON_A_CALL_AND_CANNOT_START_A_NEW_CALL, callback);
            return;
        }
        if (users == null || users.isEmpty()) {
            onFailedCallback(CallErrorCode.USER_LIST_CANNOT_BE_EMPTY, callback);
            return;
        }
        RTCManager.getInstance().preconnectMediaServer();
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder
                .create(new StartSingleCallWork(config, clientCallId, users, mediaType, secretChat, extension,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                sendMessage(10011, data, users, mediaType, callType, secretChat, extension, callback);
                            }

                            @Override
                            public void onFailed(CallErrorCode code) {
                                sendMessage(10012, code, callback);
                            }
                        }))
                .setTag("StartSingleCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object error) {
                        sendMessage(10012, (CallErrorCode) error, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        sendMessage(10012, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                })
                .build();
        RetryClient.getInstance().enqueue(strategy);
    }

    /** The server took the call: the session is made, the caller told, and the callee is invited. */
    private void startCallSuccess(MsgObjectWraper wrapper) {
        String data = wrapper.getData(0);
        List<RCUserData> users = wrapper.getData(1);
        int mediaType = wrapper.getData(2);
        int callType = wrapper.getData(3);
        RCSecretChat secretChat = wrapper.getData(4);
        CallExtension extension = wrapper.getData(5);
        IRCStartCallResultDataCallback callback = wrapper.getData(6);
        String callId;
        List<RCCallUser> busy = new ArrayList<>();
        List<RCUserVersionSupportInfo> versions = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(data);
            callId = json.getString("callId");
            if (json.optJSONArray("busyUserList") != null) {
                busy = parseBusyUserListData(json.optJSONArray("busyUserList"));
            }
            if (json.optJSONObject("userSupport") != null) {
                versions = parseUserSupportListData(json.optJSONObject("userSupport"));
            }
        } catch (JSONException e) {
            onFailedCallback(CallErrorCode.INVALID_SERVER_RESPONSE_DATA, callback);
            return;
        }
        String self = IMManager.getInstance().getCurrentUserId();
        long now = System.currentTimeMillis();
        List<RCCallUser> callUsers = new ArrayList<>();
        callUsers.add(new RCCallUserImpl(self, RCCallUserSessionStatus.CALLING, RCCallReason.CALLING, null));
        for (RCUserData u : users) {
            callUsers.add(new RCCallUserImpl(u.getUserId(), RCCallUserSessionStatus.INVITED, RCCallReason.INVITED, u.getTargetInfo()));
        }
        CallSessionImpl session = new CallSessionImpl(callId, new InviteUserInfoImpl(self, ""), callType, mediaType,
                secretChat, extension == null ? "" : extension.getExtra(), callUsers, self, false,
                RCCallSessionStatus.CALLING.getValue(), 0, 0, now, 0, 0, false, "");
        CallUtils.saveCallId(callId);
        mCallClientImpl.setCallSession(session);
        mStartCallSession = session;
        CallReportUtil.libStatus("CallProcessLog", "callId|callType|desc", callId, RCCallType.setValue(callType).name(), "startCallSuccess");
        onSuccessCallback(session, busy, versions, callback);
        transitionTo(mCallClientImpl.mInvitingState);
    }
}
