/*
 * Shared base for the call client's states: every incoming state-machine message first goes
 * through a common handler, and only messages it does not consume reach the subclass's
 * handleMessage. Network steps run as retried work items through the retry client: accepting,
 * joining, ringing, timeout signaling and ending stale calls. Their outcomes come back as new
 * messages or callbacks rather than as return values. Leaving a call works by deferring a message
 * that carries the arguments and then switching the client to its disconnecting state. A call ID
 * is resolved either to the client's current session or to a temporary session kept per call ID,
 * and many handlers branch on which one matches.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.impl.RCUserVersionSupportInfoImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.AcceptCallWork;
import cn.rongcloud.calllib.retry.work.EndUserAbnormalCallsWork;
import cn.rongcloud.calllib.retry.work.JoinCallWork;
import cn.rongcloud.calllib.retry.work.RingCallWork;
import cn.rongcloud.calllib.retry.work.TimeoutWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.signal.GroupCallExtraManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.CarrierPhoneTools;
import cn.rongcloud.calllib.utils.SharedPreferencesUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import io.rong.imlib.IMLibRTCClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽象类
 */
public abstract class CallBaseState extends AbstractBaseState {

    /**
     * Doubles as the state name that getName returns, and processMessage writes that name into the
     * process log for each common message.
     */
    private static final String TAG = "CallBaseState";

    public CallBaseState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    /**
     * 统一处理各个状态接收到的公共消息
     *
     * @param msg        原始Message
     * @param msgWrapper 包装类
     * @return 是否处理该消息
     */
    private boolean commonMessage(Message msg, MsgObjectWraper msgWrapper) {
        // Starts as handled and is cleared only by the default branch, so processMessage stops
        // here for the five codes listed and passes any other code on to the state's own handler.
        boolean isHandler = true;
        switch (msg.what) {
            case 10015:
                // Another client's call change is reported only when the ID is not the current
                // session's; data slot 1 holds an integer status code and slot 2 the user.
                String currentCallId = (String) msgWrapper.getData(0);
                if (!isCurrentCallSession(currentCallId)) {
                    RCCallSessionStatus status = RCCallSessionStatus.getCallSessionStatus((Integer) msgWrapper.getData(1));
                    RCCallUser user = (RCCallUser) msgWrapper.getData(2);
                    mCallClientImpl.getReceivedCallListenerWrapper().onReceivedOtherClientCallChange(currentCallId, status, user);
                }
                break;
            case 10017:
                // 通话状态变化
                receivedCallStatusChange((String) msgWrapper.getData(0), (Integer) msgWrapper.getData(1), (Long) msgWrapper.getData(2), (Integer) msgWrapper.getData(3));
                break;
            case 20050:
                // Starts the retried cleanup; a confirmed success later comes back through this
                // same switch as 20051.
                endUserAbnormalCalls((Boolean) msgWrapper.getData(0), (IRCCallResultCallback) msgWrapper.getData(1));
                break;
            case 20051:
                // 结束全端异常通话完毕
                onSuccessCallback((IRCCallResultCallback) msgWrapper.getData());
                CallReportUtil.libStatus("endUserAbnormalCalls", "desc", "remove");
                String key = CallUtils.getDidNotEndTheCallNormallyKey();
                SharedPreferencesUtils.getInstance().remove(key);
                break;
            case 20060:
                // Both slots are strings, handed unchanged to the record listener's read-status
                // callback.
                mCallClientImpl.getCallRecordEventListener().onCallRecordReadStatus((String) msgWrapper.getData(0), (String) msgWrapper.getData(1));
                break;
            default:
                isHandler = false;
                break;
        }
        return isHandler;
    }

    /**
     * 结束未正常结束的通话
     */
    private void endUserAbnormalCalls(boolean allDevice, IRCCallResultCallback callback) {
        // The stored value is a JSON array of call IDs, and each one except the current call's is
        // collected; for example, stored ["a","b"] with current call "b" yields ["a"].
        String key = CallUtils.getDidNotEndTheCallNormallyKey();
        String value = SharedPreferencesUtils.getInstance().getString(key);
        List<String> callIdList = new ArrayList<>();
        CallReportUtil.libTask("endUserAbnormalCalls", "key|value|allDevice", key, value, allDevice);
        String currentCallId = "";
        if (mCallClientImpl.mCallSession != null) {
            currentCallId = mCallClientImpl.mCallSession.getCallId();
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONArray callIds = new JSONArray(value);
                for (int i = 0; i < callIds.length(); i++) {
                    String callId = callIds.getString(i);
                    if (TextUtils.equals(currentCallId, callId)) {
                        CallReportUtil.libError("endUserAbnormalCalls", "desc", "currentCallId");
                        continue;
                    }
                    callIdList.add(callId);

                }

            } catch (JSONException e) {
                // A malformed array is only printed; IDs read before the bad entry stay in the
                // list, and if none were read the empty-list branch below reports success.
                e.printStackTrace();
            }

        }
        //未结束的通话为空
        if (callIdList.size() == 0) {
            // Having nothing to end counts as success for the caller, though it is also logged as
            // a parameter error.
            CallReportUtil.libError("endUserAbnormalCalls", "code", CallErrorCode.PARAMETER_ERROR.getValue());
            onSuccessCallback(callback);
            return;
        }
        // Success does not finish here: it posts 20051 so the common handler notifies the caller
        // and removes the stored key on the state machine, while a failure calls back at once.
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy
                .Builder
                .create(new EndUserAbnormalCallsWork(callIdList, new IRCCallResultCallback() {
                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("endUserAbnormalCalls", "code", errorCode.getValue());
                        onFailedCallback(errorCode, callback);
                    }

                    @Override
                    public void onSuccess() {
                        CallReportUtil.libRes("endUserAbnormalCalls", "", "");
                        sendMessage(20051, callback);
                    }
                }))
                .setTag("EndUserAbnormalCallsWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object result) {
                        // Called when the retry client gives up; the result is cast to
                        // CallErrorCode and passed to the caller as the failure.
                        onFailedCallback((CallErrorCode) result, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                })
                .build();
        RetryClient.getInstance().enqueue(timeIntervalStrategy);
    }

    /**
     * 收到通话状态变化
     *
     * @param currentCallId     当前通话ID
     * @param status            通话状态
     * @param startTime         通话开始时间戳
     * @param callingUserStatus 正在通话的用户状态
     */
    private void receivedCallStatusChange(String currentCallId, int status, long startTime, int callingUserStatus) {
        // The status is converted once and applied to whichever session matches the ID; an ID that
        // matches neither the current nor a temporary session is ignored.
        RCCallSessionStatus callSessionStatus = RCCallSessionStatus.getCallSessionStatus(status);
        if (isCurrentCallSession(currentCallId)) {
            Log.e("getCallTimeInfo2", "receivedCallStatusChange->status: " + status + " ,startTime : " + startTime + " currentCallStatus: " + mCallClientImpl.mCallSession.getCallSessionStatus().name() + " ,currentUserSessionStatus: " + callingUserStatus);
            // Only the change to ON_CALL records the server start time, and it passes the timer's
            // global time difference and the calling user's status to the timestamp manager along
            // with it.
            if (callSessionStatus == RCCallSessionStatus.ON_CALL) {
                mCallClientImpl.mCallSession.setCallServerStartTime(startTime);
                CallTimeStampManager.getInstance().setCallStartTime(currentCallId, startTime, mCallClientImpl.mCallTimer.getGlobalTimeDifference(), callingUserStatus);
            }
            mCallClientImpl.mCallSession.setCallSessionStatus(callSessionStatus);
        } else {
            CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(currentCallId, "receivedCallStatusChange");
            if (callSession != null) {
                callSession.setCallSessionStatus(callSessionStatus);
            }
        }
    }

    /**
     * 接收到正在通话中的用户已结束通话
     *
     * @param callId    通话ID
     * @param endReason 结束原因
     */
    private void receivedCallingUserEnded(String callId, RCCallReason endReason) {
        // The call's timer is cancelled in both branches. For the current call the reason is
        // deferred as 20054 and the client switches to disconnecting; for a temporary call the
        // disconnect is reported directly, with no state change.
        TimerUtils.getInstance().cancelTimer(callId);
        if (isCurrentCallSession(callId)) {
            Message msgEnded = Message.obtain();
            msgEnded.what = 20054;
            List<Object> argEnded = new ArrayList<>(1);
            argEnded.add(endReason);
            msgEnded.obj = argEnded.toArray();
            mCallClientImpl.deferMessage(msgEnded);
            mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
        } else {
            CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "receivedCallingUserEnded");
            if (callSession != null) {
                onCallDisconnected(callSession, endReason);
            }
        }
    }

    /**
     * 参与者接听通话
     *
     * @param callId    通话id
     * @param mediaType 通话音视频类型
     * @param callback  接听结果回调
     */
    public void acceptCallGeneralMethod(String callId, String mediaType, IRCCallResultCallback callback) {
        // Cancels the call's timer before anything else. With no VoIP info the accept fails at
        // once with ENGINE_NOT_FOUND and the client goes back to idle.
        TimerUtils.getInstance().cancelTimer(callId);
        // 如果引擎服务异常,直接回调失败
        if (rtcServiceNotAvailable()) {
            TimerUtils.getInstance().cancelTimer(callId);
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callback);
            mCallClientImpl.transitionTo(mCallClientImpl.mIdleState);
            return;
        }
        // The media server preconnect starts before the accept work is queued.
        RTCManager.getInstance().preconnectMediaServer();
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy
                .Builder
                .create(new AcceptCallWork(callId, mediaType, new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String imCallId) {
                        // Setting the connected state's start time on success also keeps
                        // updateUserInfo from overwriting it, because that method writes only
                        // while the time is zero or less.
                        mCallClientImpl.mConnectedState.setStartTime(System.currentTimeMillis());
                        // Outcomes return as message 10020 for success and 10025 for failure with
                        // a code, so whichever state is current when the work finishes handles
                        // them, not necessarily this one.
                        sendMessage(10020, callback);
                    }

                    @Override
                    public void onFailed(CallErrorCode code) {
                        sendMessage(10025, code, callback);
                    }
                }))
                .setTag("IncomingAcceptCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object result) {
                        // Retry exhaustion and interruption both map onto the same 10025 failure
                        // message as a direct failure, with interruption using
                        // EXECUTION_METHOD_INTERRUPTED.
                        sendMessage(10025, (CallErrorCode) result, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        sendMessage(10025, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                })
                .build();
        RetryClient.getInstance().enqueue(timeIntervalStrategy);
    }

    public void acceptSuccessWitoutTransitionTo(IRCCallResultCallback callback) {
        // Reports the carrier phone status for the current call and then succeeds without changing
        // state; mCallSession must be set.
        CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(mCallClientImpl.mApplicationContext, mCallClientImpl.mCallSession.getCallId());
        onSuccessCallback(callback);
    }

    /**
     * 当前用户已经在其他端通话
     *
     * @param client  拨打电话的类
     * @param message 收到的信息
     */
    public void blockCall(RCCallClientImpl client, MsgObjectWraper message) {
        // Slot 0 is the call ID and slot 1 the user's status on the other client. Connecting or on
        // call there raises the other-client-accept event, a finished status posts 20049 with the
        // call ID, and any other value does nothing; a null status throws NullPointerException
        // from the switch.
        String callId = (String) message.getData(0);
        RCCallUserSessionStatus userSessionStatusEnum = (RCCallUserSessionStatus) message.getData(1);
        String currentUserId = IMManager.getInstance().getCurrentUserId();
        switch (userSessionStatusEnum) {
            case CONNECTING:
            case ON_CALL:
                // 其他端是通话中和连接中两种状态
                CallUtils.sendReceiveOtherClientAcceptEvent(client, callId, currentUserId);
                break;
            case IDLE:
            case DECLINED:
            case CANCELED:
            case ERROR:
            case MISSED:
            case NO_ANSWER:
            case ENDED:
                sendMessage(20049, callId);
                break;
        }
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * 获取用户状态
     *
     * @param callId 通话id
     * @param userId 用户id
     * @return 用户状态
     */
    public RCCallUserSessionStatus getUserSessionStatus(String callId, String userId) {
        // Falls back to NONE when the call ID matches neither the current session nor a temporary
        // one.
        RCCallUserSessionStatus userSessionStatus = RCCallUserSessionStatus.NONE;
        // 读取用户状态，从当前通话中读取
        if (isCurrentCallSession(callId)) {
            userSessionStatus = mCallClientImpl.mCallSession.getUserSessionStatus(userId);
        } else {
            CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "getUserSessionStatus");
            if (callSession != null) {
                userSessionStatus = callSession.getUserSessionStatus(userId);
            }
        }
        return userSessionStatus;
    }

    /**
     * Receives every message the common handler did not consume, wrapped fresh from msg.obj, and
     * its result becomes processMessage's result.
     */
    public abstract boolean handleMessage(Message msg, MsgObjectWraper messageObj);

    /**
     * 转状态，自己主动发起的挂断操作
     *
     * @param callId           通话ID
     * @param reason           结束原因
     * @param extra            扩展信息
     * @param iRCCallResultCallback 回调
     */
    public void hangupActionTransitionToDisconnectingState(String callId, RCCallReason reason, CallExtension extra, IRCCallResultCallback iRCCallResultCallback) {
        // The deferred 10035 array holds, by position, callId, callback, reason and extra, so
        // changing the order of these adds changes what each index holds for the receiving state.
        Message message = Message.obtain();
        message.what = 10035;
        List<Object> argsHangup = new ArrayList<>(3);
        argsHangup.add(callId);
        argsHangup.add(iRCCallResultCallback);
        argsHangup.add(reason);
        argsHangup.add(extra);
        message.obj = argsHangup.toArray();
        // The message is deferred before the transition, so the hang-up request travels to the
        // disconnecting state instead of being handled in this one.
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * 判断是否忽略用户
     *
     * @param finalCallUserId 需要校验的用户id
     * @return 是否忽略
     */
    public boolean ignoreCallUser(String finalCallUserId) {
        // Only a private call ignores a user, and only the one equal to the calling user; every
        // other call type returns false. Both reads need mCallSession to be set.
        String mCallingUserId = mCallClientImpl.mCallSession.getCallingUserId();
        if (isPrivateChat() && TextUtils.equals(finalCallUserId, mCallClientImpl.mCallSession.getCallingUserId())) {
            //1v1 忽略呼叫人
            CallReportUtil.libStatus("CallProcessLog", "userId|callingUserId|desc", finalCallUserId, mCallingUserId, "1v1.ignore calling user");
            return true;
        }
        return false;
    }

    public boolean isCurrentCallSession(String callId) {
        // Safe when there is no session; because TextUtils.equals treats two nulls as equal, a
        // null callId matches a session whose ID is also null.
        return mCallClientImpl.mCallSession != null && TextUtils.equals(callId, mCallClientImpl.mCallSession.getCallId());
    }

    public boolean isPrivateChat() {
        // Unlike isCurrentCallSession, this dereferences mCallSession without a null check.
        return mCallClientImpl.mCallSession.getCallType() == RCCallType.PRIVATE;
    }

    public void joinCallGeneralMethod(String callId, IRCCallResultCallback listener) {
        // Follows the accept pattern but skips the VoIP availability check: success posts 10028,
        // while failure, retry exhaustion or interruption post 10029 with the error code.
        TimerUtils.getInstance().cancelTimer(callId);
        CallReportUtil.libTask("joinCall", "callId", callId);
        RTCManager.getInstance().preconnectMediaServer();
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy
                .Builder
                .create(new JoinCallWork(callId, new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String imCallId) {
                        CallReportUtil.libRes("joinCall", "callId", callId);
                        sendMessage(10028, listener);
                    }

                    @Override
                    public void onFailed(CallErrorCode code) {
                        CallReportUtil.libError("joinCall", "callId|code", callId, code);
                        sendMessage(10029, code, listener);
                    }
                }))
                .setTag("JoinCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object result) {
                        CallReportUtil.libError("joinCall", "callId|code", callId, ((CallErrorCode) result).getValue());
                        // The retry result is logged through a cast but posted uncast, so the
                        // receiver gets whatever object the retry client supplied.
                        sendMessage(10029, result, listener);
                    }

                    @Override
                    public void onInterrupt() {
                        sendMessage(10029, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, listener);
                    }
                })
                .build();
        RetryClient.getInstance().enqueue(timeIntervalStrategy);
    }

    public void onAcceptCallFailed(CallErrorCode code, IRCCallFailedCallback callback) {
        //音视频服务端返回41010 ，需要转到disconnect 做挂断处理
        if (code.getValue() == 41010) {
            Message msgHangup = Message.obtain();
            msgHangup.what = 20036;
            List<Object> argHangup = new ArrayList<>(2);
            argHangup.add(code);
            argHangup.add(RCCallReason.ENDED);
            argHangup.add(callback);
            msgHangup.obj = argHangup.toArray();
            mCallClientImpl.deferMessage(msgHangup);
            mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
        } else {
            onFailedCallback(code, callback);
            mCallClientImpl.transitionTo(mCallClientImpl.mIdleState);
        }
    }

    public void onCallDisconnected(CallSessionImpl callSession, RCCallReason endRason) {
        // Removes the ID that onReceivedCall stored, notifies listeners with a copy of the
        // session, and then clears the temporary entry. A null session skips both bookkeeping
        // steps but still reaches the listener.
        if (callSession != null) {
            CallUtils.deleteCallId(callSession.getCallId());
        }

        mCallClientImpl.getCallListenerWrapper().onCallDisconnected(CallUtils.copyCallSession(callSession), endRason);
        if (callSession != null) {
            mCallClientImpl.setTemporaryCallSession(callSession.getCallId(), null);
        }
    }

    /**
     * 收到通话
     *
     * @param callSession  通话会话
     * @param callExtraKey 扩展信息
     */
    public void onReceivedCall(CallSessionImpl callSession, String callExtraKey) {
        // Paired with deleteCallId in onCallDisconnected; the ID is saved before listeners hear
        // about the call.
        CallUtils.saveCallId(callSession.getCallId());
        mCallClientImpl.getReceivedCallListenerWrapper().onReceivedCall(callSession, callExtraKey);
    }

    /**
     * 获取忙线用户信息
     */
    public List<RCCallUser> parseBusyUserListData(JSONArray busyUserListData) {
        // Null or empty input gives an empty, mutable list rather than null, and entries that are
        // not JSON objects are skipped.
        List<RCCallUser> rcCallUserList = new ArrayList<>();
        if (busyUserListData == null || busyUserListData.length() == 0) {
            return rcCallUserList;
        }
        for (int i = 0; i < busyUserListData.length(); i++) {
            JSONObject busyUserData = busyUserListData.optJSONObject(i);
            if (busyUserData == null) {
                continue;
            }
            String busyUserId = busyUserData.optString("userId");
            // A missing sessionStatus defaults to -1, and the same integer is mapped to both the
            // user status and the end reason; for example, {"userId":"u1","sessionStatus":n}
            // becomes user u1 with status and reason both derived from n.
            int sessionTypeValue = busyUserData.optInt("sessionStatus", -1);
            RCCallUserSessionStatus sessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(sessionTypeValue);
            RCCallReason endCallReason = RCCallReason.valueOf(sessionTypeValue);
            RCCallUser rcCallUser = new RCCallUserImpl(busyUserId, sessionStatus, endCallReason, null);
            rcCallUserList.add(rcCallUser);
        }
        return rcCallUserList;
    }

    /**
     * 解析用户版本支持信息
     *
     * @param userInfo 用户id与版本的映射
     * @return 用户版本支持信息列表
     */
    public List<RCUserVersionSupportInfo> parseUserSupportListData(JSONObject userInfo) {
        // Each key is a user ID and its value a version; for example, {"u1":3,"u2":5} gives
        // entries (u1,3) and (u2,5), and a non-numeric value becomes 0 through optInt. names()
        // returns null for an empty object, which is why that case returns early.
        List<RCUserVersionSupportInfo> res = new ArrayList<>();
        if (userInfo == null) {
            CallReportUtil.libError("startCall", "desc", "parseUserSupportListData().JsonObject is empty");
            return res;
        }
        JSONArray names = userInfo.names();
        if (names == null) {
            CallReportUtil.libError("startCall", "desc", "parseUserSupportListData().JSONArray is empty");
            return res;
        }
        int len = names.length();
        for (int i = 0; i < len; i++) {
            String str = names.optString(i);
            int version = userInfo.optInt(names.optString(i));
            RCUserVersionSupportInfoImpl lol = new RCUserVersionSupportInfoImpl(str, version);
            res.add(lol);
        }
        return res;
    }

    @Override
    public boolean processMessage(Message msg, MsgObjectWraper msgObjectWrapper) {
        // 公共消息
        boolean isCommonMsg = commonMessage(msg, msgObjectWrapper);
        if (isCommonMsg) {
            CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
            return true;
        }
        // 各个State自己处理的消息
        return handleMessage(msg, new MsgObjectWraper(msg.obj));
    }

    /**
     * 处理挂断接收的消息
     *
     * @param userId    远端用户id
     * @param endReason 挂断原因
     */
    public void receiveHangupMsgTransitionToDisconnectingState(String userId, RCCallReason endReason) {
        Message msgHangup = Message.obtain();
        // The deferred 10036 array holds the reason first and then the user ID, the reverse of
        // this method's parameter order.
        msgHangup.what = 10036;
        List<Object> argHangup = new ArrayList<>(2);
        argHangup.add(endReason);
        argHangup.add(userId);
        msgHangup.obj = argHangup.toArray();
        mCallClientImpl.deferMessage(msgHangup);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * 接收到通话记录
     *
     * @param record 通话记录
     */
    public void receivedCallRecords(RCRecord record) {
        mCallClientImpl.getReceivedCallListenerWrapper().onReceivedCallRecords(record);
    }

    /**
     * 收到用户状态变化通知
     *
     * @param callId        通话id
     * @param userId        用户id
     * @param userStatus    用户状态
     * @param callEndReason 通话结束原因
     */
    public void receivedRemoteUserStatusChange(String callId, String userId, int userStatus, RCCallReason callEndReason, boolean isCallExist) {
        // The raw status is converted once, and the reason may be rewritten below before anything
        // is stored or reported.
        RCCallUserSessionStatus callUserSessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(userStatus);
        CallReportUtil.libStatus("CallProcessLog", "callId|userId|userStatus|endCallReason|containsYourself|desc", callId, userId, callUserSessionStatus.name(), callEndReason.name(), isCallExist, "receivedRemoteUserStatusChange");
        // ON_PHONE_ENDED is kept only when the user's stored reason for that call is ON_PHONE;
        // otherwise it is replaced by the reason mapped from userStatus. If no session knows the
        // call, the reason stays as given.
        if (callEndReason == RCCallReason.ON_PHONE_ENDED) {
            if (isCurrentCallSession(callId)) {
                if (mCallClientImpl.getCurrentCallSession().getReason(userId) != RCCallReason.ON_PHONE) {
                    callEndReason = RCCallReason.valueOf(userStatus);
                }
            } else {
                CallSessionImpl tempSession = mCallClientImpl.getTemporaryCallSession(callId, "receivedRemoteUserStatusChange.ON_PHONE");
                if (tempSession != null && tempSession.getReason(userId) != RCCallReason.ON_PHONE) {
                    callEndReason = RCCallReason.valueOf(userStatus);
                }
            }
        }
        // In a private call still in the inviting state, a remote user who is connecting or on
        // call moves the client straight to connecting. The call's timer is cancelled and
        // listeners are told even if updateUserInfo reports no change.
        AbstractBaseState curState = getCurrentState();
        //1v1 呼叫中 对方连接中或已接通，直接进入连接中
        if (isCurrentCallSession(callId) && mCallClientImpl.mCallSession.getCallType() == RCCallType.PRIVATE && curState == mCallClientImpl.mInvitingState
                && (callUserSessionStatus == RCCallUserSessionStatus.CONNECTING || callUserSessionStatus == RCCallUserSessionStatus.ON_CALL)) {
            updateUserInfo(callId, userId, callUserSessionStatus, callEndReason);
            TimerUtils.getInstance().cancelTimer(callId);
            String extraKey = GroupCallExtraManager.getInstance().getExtra(callId, userId, callUserSessionStatus, callEndReason);
            mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, callUserSessionStatus, callEndReason, extraKey);
            transitionTo(mCallClientImpl.mConnectingState);
        } else {
            // 更新用户信息
            boolean updateState = updateUserInfo(callId, userId, callUserSessionStatus, callEndReason);
            if (updateState) {
                // 更新用户状态,有变化
                String extraKey = GroupCallExtraManager.getInstance().getExtra(callId, userId, callUserSessionStatus, callEndReason);
                mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, callUserSessionStatus, callEndReason, extraKey);
            }

            // When isCallExist is false, the call is closed in one of two ways: the current call
            // only if its session is already ENDED, and otherwise a temporary session with that ID
            // if its status counts as ended. A current call that is not ENDED is also looked up
            // among the temporary sessions.
            if (!isCallExist) {
                if (isCurrentCallSession(callId) && mCallClientImpl.mCallSession.getCallSessionStatus() == RCCallSessionStatus.ENDED) {
                    TimerUtils.getInstance().cancelTimer(callId);
                    receivedCallingUserEnded(callId, CallUtils.convertCallReason(callEndReason));
                } else {
                    CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "receivedRemoteUserStatusChange.containsYourself");
                    if (callSession == null) {
                        // An unknown call ID is only logged.
                        CallReportUtil.libError("CallProcessLog", "callId|desc", callId, "receivedRemoteUserStatusChange().invalid callId");
                    } else if (CallUtils.callEnded(callSession.getCallSessionStatus())) {
                        TimerUtils.getInstance().cancelTimer(callId);
                        onCallDisconnected(callSession, CallUtils.convertCallReason(callEndReason));
                    }
                }
            }
        }
    }

    public void receivedRtcUserJoin(String userId) {
        // Uses the current session without a null check. A user already ON_CALL is left alone, so
        // a repeated join notifies once; otherwise the user becomes ON_CALL with reason ON_CALL,
        // and listeners get an empty extra key.
        String callId = mCallClientImpl.mCallSession.getCallId();
        RCCallUserSessionStatus currentUserSessionStatus = mCallClientImpl.mCallSession.getUserSessionStatus(userId);
        CallReportUtil.libStatus("CallProcessLog", "userId|userStatus|desc", userId, currentUserSessionStatus.name(), "receivedRtcUserJoin()");
        if (currentUserSessionStatus == RCCallUserSessionStatus.ON_CALL) {
            return;
        }
        RCCallUserSessionStatus userStatus = RCCallUserSessionStatus.ON_CALL;
        RCCallReason callEndReason = RCCallReason.ON_CALL;
        // 更新用户状态
        updateUserInfo(callId, userId, userStatus, callEndReason);
        // 通知用户状态变化
        mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, userStatus, callEndReason, "");
    }

    /**
     * 响铃
     *
     * @param callId 通话id
     */
    public void ringCall(String callId) {
        // Every outcome, including retry exhaustion and interruption, is only logged; nothing
        // reaches the caller or the state machine.
        CallReportUtil.libTask("ringCall", "callId", callId);
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy
                .Builder
                .create(new RingCallWork(callId, new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        CallReportUtil.libRes("ringCall", "callId", callId);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("ringCall", "callId|code", callId, errorCode.getValue());
                    }
                }))
                .setTag("RingCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object msgId) {
                        CallReportUtil.libError("ringCall", "callId|code", callId, ((CallErrorCode) msgId).getValue());
                    }

                    @Override
                    public void onInterrupt() {
                        CallReportUtil.libError("ringCall", "callId|code", callId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue());
                    }
                })
                .build();
        RetryClient.getInstance().enqueue(timeIntervalStrategy);
    }

    /**
     * rtc踢掉的转状态
     *
     * @param callId        通话ID
     * @param callEndReason 结束原因
     */
    public void rtcKickActionTransitionToDisconnectingState(String callId, RCCallReason callEndReason) {
        Message message = Message.obtain();
        // The deferred 10034 array holds callId and then the reason.
        message.what = 10034;
        List<Object> argsHangup = new ArrayList<>(2);
        argsHangup.add(callId);
        argsHangup.add(callEndReason);
        message.obj = argsHangup.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    public boolean rtcServiceNotAvailable() {
        // Null or empty VoIP info counts as unavailable, and the info is logged on every check.
        String info = IMLibRTCClient.getInstance().getVoIPInfo();
        CallReportUtil.libStatus("VoIPInfo", "info", info);
        if (TextUtils.isEmpty(info)) {
            return true;
        }
        return false;
    }

    /**
     * rtc用户离开,成员当前状态不为IDLE和ENDED就更新成员状态
     *
     * @param userId 用户Id
     */
    public void rtcUserLeft(String userId) {
        // A user already IDLE or ENDED is ignored, so duplicate leave events are dropped.
        // Otherwise the user becomes IDLE and listeners are told; in a private call the leave is
        // then treated as a remote hang-up with ENDED. mCallSession must be set.
        RCCallUserSessionStatus idleStatus = RCCallUserSessionStatus.IDLE;
        String callId = mCallClientImpl.mCallSession.getCallId();
        RCCallUserSessionStatus currentUserSessionStatus = getUserSessionStatus(callId, userId);
        CallReportUtil.libStatus("CallProcessLog", "userId|userCurrentStatus|desc", userId, currentUserSessionStatus.name(), "rtcUserLeft()");
        if (currentUserSessionStatus == idleStatus || currentUserSessionStatus == RCCallUserSessionStatus.ENDED) {
            CallReportUtil.libError("CallProcessLog", "callId|userId|userCurrentStatus|desc", callId, userId, currentUserSessionStatus.name(), "rtcUserLeft().User exits the call, ignoring duplicate callbacks");
            return;
        }
        updateUserInfo(callId, userId, idleStatus, RCCallReason.IDLE);
        // The reason sent to listeners is mapped from IDLE's integer value, not taken from the
        // RCCallReason.IDLE stored just above.
        RCCallReason callEndReason = RCCallReason.valueOf(idleStatus.getValue());
        mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, idleStatus, callEndReason, "");
        if (isPrivateChat()) {
            receiveHangupMsgTransitionToDisconnectingState(userId, RCCallReason.ENDED);
        }
    }

    public void sendTimeoutSignaling(String callId, RCCallUserSessionStatus userSessionStatus) {
        // Unlike the other works, this one runs through enqueueOnNewThread on a thread named
        // callEndTaskThread; its results are only logged.
        CallReportUtil.libTask("timeout", "callId|userSessionStatus", callId, userSessionStatus.name());
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy
                .Builder
                .create(new TimeoutWork(callId, userSessionStatus, new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        CallReportUtil.libRes("timeout", "callId", callId);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("timeout", "callId|code", callId, errorCode.getValue());
                    }
                }))
                .setTag("TimeoutWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object msgId) {
                        CallReportUtil.libError("timeout", "callId|code", callId, ((CallErrorCode) msgId).getValue());
                    }

                    @Override
                    public void onInterrupt() {
                        CallReportUtil.libError("timeout", "callId|code", callId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue());
                    }
                })
                .build();
        RetryClient.getInstance().enqueueOnNewThread(timeIntervalStrategy, "callEndTaskThread", true);
    }

    public void timeOut(String callId) {
        // Handles temporary sessions only: it reports the call as MISSED, sends the timeout signal
        // with MISSED and clears the entry. A call ID with no temporary session is only logged,
        // and any exception is caught and logged, so none leaves this method.
        try {
            // 取消定时器
            TimerUtils.getInstance().cancelTimer(callId);
            CallSessionImpl callSessionImpl = mCallClientImpl.getTemporaryCallSession(callId, "timeOut");
            if (callSessionImpl != null) {
                RCCallUserSessionStatus endStatus = RCCallUserSessionStatus.MISSED;
                // onCallDisconnected already clears the temporary entry; the local reference keeps
                // the session usable for the signal sent next.
                onCallDisconnected(callSessionImpl, RCCallReason.MISSED);
                sendTimeoutSignaling(callSessionImpl.getCallId(), endStatus);
                mCallClientImpl.setTemporaryCallSession(callSessionImpl.getCallId(), null);
            } else {
                CallReportUtil.libWarn("CallProcessLog", "desc|callId", "ConnectedState#timeOut().temporaryCallSession is empty", callId);
            }
        } catch (Exception e) {
            CallReportUtil.libError("CallProcessLog", "desc", CallUtils2.appendExceptionMessage(e, new StringBuilder("CallBaseState#timeOut().exception:")));
        }
    }

    /**
     * 转状态 ：自己主动不接听，超时未应答
     *
     * @param callId 通话ID
     * @param reason 通话结束原因
     */
    public void timeOutTransitionToDisconnectingState(String callId, RCCallReason reason) {
        Message message = Message.obtain();
        // The deferred 10033 array holds callId and then the reason.
        message.what = 10033;
        List<Object> argsHangup = new ArrayList<>(2);
        argsHangup.add(callId);
        argsHangup.add(reason);
        message.obj = argsHangup.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    public void updateCallSession(RCCallClientImpl client, MsgObjectWraper data) {
        // Builds a new session from the message data with zeroed numeric fields, a false flag and
        // the current time, and sets it as the client's session.
        CallSessionImpl newCallSession = new CallSessionImpl(data, 0, 0, System.currentTimeMillis(), 0, 0, false);
        CallReportUtil.libTask("updateCallSession", "callId", newCallSession.getCallId());
        client.setCallSession(newCallSession);
    }

    /**
     * 更新用户信息
     *
     * @param callId        通话Id
     * @param userId        用户Id
     * @param userStatus    用户状态
     * @param callEndReason 呼叫结束原因
     * @return 用户信息是否有变化
     */
    public boolean updateUserInfo(String callId, String userId, RCCallUserSessionStatus userStatus, RCCallReason callEndReason) {
        // For the current call, the first user seen connecting or on call fixes the connected
        // state's start time: a time of 0 with CONNECTING writes now, and a later ON_CALL sees a
        // positive time and leaves it. Returns the session's own change flag, or false when no
        // session matches the ID.
        if (isCurrentCallSession(callId)) {
            // 更新通话开始时间
            if (mCallClientImpl.mConnectedState.getStartTime() <= 0 && (userStatus == RCCallUserSessionStatus.CONNECTING || userStatus == RCCallUserSessionStatus.ON_CALL)) {
                mCallClientImpl.mConnectedState.setStartTime(System.currentTimeMillis());
            }
            return mCallClientImpl.mCallSession.updateUserInfo(userId, userStatus, callEndReason);
        } else {
            CallSessionImpl callSession = mCallClientImpl.getTemporaryCallSession(callId, "updateUserInfo");
            if (callSession != null) {
                return callSession.updateUserInfo(userId, userStatus, callEndReason);
            }
        }
        return false;
    }
}
