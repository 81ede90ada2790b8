/*
 * Routes call-signalling key/value maps from the IM layer to one handler per key. Each handler
 * parses a JSON payload and passes the result on as a numbered message through the call client's
 * sendMessage, or as a direct or intercept callback on its received-call listener wrapper. Status,
 * event and dialog downlink signals are acknowledged through NetworkCompensation with their
 * cseqId. A pubNACKSeqId signal names a sequence id whose call id and flow marker select which
 * data to fetch again. The fetched payload re-enters the same handlers with isCompensation set to
 * true, so it is not acknowledged a second time. Invite signals are filtered by target device and
 * by whether the current user is listed, and unrecognised keys are handled as KV signals.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSignalRefer;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.impl.RCRecordImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallStatisticsUtils;
import cn.rongcloud.calllib.utils.CallUtils;

import com.dx.prilalia.rong.fragment.FragmentHelpers;

import io.rong.imlib.GroupCallListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener registered with the IM group-call layer; the only state it keeps is the call client,
 * its compensation helper and the test flag, so every signal is handled on its own.
 */
public class CallSignalListener implements GroupCallListener.GroupCallSignalListener {
    /**
     * 主要流程
     */
    private static final String MAIN_LINE_PROCESS = "0";
    /**
     * 事件流程
     */
    private static final String EVENT_LINE_PROCESS = "1";
    /**
     * 对话流程
     */
    private static final String DIALOG_LINE_PROCESS = "2";
    /**
     * Value of RCCallUserImpl.getChanged() meaning the user's entry did not change in this status
     * update; such entries are logged and skipped, while -1 is treated as unknown and processed.
     */
    private static final int THERE_IS_NO_CHANGE = 0;
    private final RCCallClientImpl mCallClient;
    private final NetworkCompensation mNetworkCompensation;
    /**
     * When true, status, dialog and event signals are not processed, and parseSequenceId stops
     * checking that a seqId is held in the compensation cache.
     */
    private boolean BEEM_TEST = false;

    /**
     * Each listener creates its own NetworkCompensation helper, which receives the acks and
     * answers the cache lookups and refetches made here.
     */
    public CallSignalListener(RCCallClientImpl callClient) {
        mCallClient = callClient;
        mNetworkCompensation = new NetworkCompensation();
    }

    @Override
    public void onCallSignalReceived(Map<String, String> map) {
        // A null or empty map is logged and dropped before any listener sees it.
        if (map == null || map.size() == 0) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"onCallSignalReceived().map is empty"});
            return;
        }
        CallReportUtil.libStatusNotSplit("CallProcessLog", "callSignalInfo", map.toString());
        // The whole raw map reaches the external listener wrapper before any per-key handling, so
        // it sees signals that the handlers below may later reject.
        mCallClient.getCallListenerWrapper().onCallSignalReceived(map);
        // Each entry is dispatched on its own, so one map with several keys runs several handlers
        // in the map's iteration order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            switch (entry.getKey()) {
                case "statusDownCall":
                    if (!BEEM_TEST) {
                        statusDownCall(entry.getValue(), false);
                    }
                    break;
                case "pubInviteCall":
                    pubInviteCall(entry.getKey(), entry.getValue());
                    break;
                case "dialogDownCall":
                    if (!BEEM_TEST) {
                        dialogDownCall(entry.getValue(), false);
                    }
                    break;
                case "pubNACKSeqId":
                    pubNACKSeqId(entry.getValue());
                    break;
                case "eventDownCall":
                    if (!BEEM_TEST) {
                        eventDownKey(entry.getValue(), false);
                    }
                    break;
                case "pubCallLog":
                    receivedCallRecords(entry.getValue());
                    break;
                case "pubCallLogReaded":
                    pubCallLogReaded(entry.getValue());
                    break;
                default:
                    // Any key not matched above is taken as a KV signal whose key is expected to
                    // be a call id.
                    pullKvMsgEvery30s(entry.getKey(), entry.getValue());
                    break;
            }
        }
    }

    /**
     * 处理通话状态下行信令
     */
    private void statusDownCall(String key, boolean isCompensation) {
        String key1 = "";
        // The raw payload goes to GroupCallExtraManager before the local parse, so it is seen even
        // when the JSON below fails to parse.
        GroupCallExtraManager.getInstance().parseStatusDownCall(key);
        if (isCompensation) {
            CallReportUtil.libStatus("networkCompensationData", "methodKey|value", "statusDownCall", key);
        }
        ArrayList<RCCallUserImpl> callSessionUsers = new ArrayList<>();
        String currentUserId = IMManager.getInstance().getCurrentUserId();
        String toDeviceId = "";
        // These defaults stay in place if parsing fails: an empty user list, callStatus -1 and
        // status -1, and the steps after the try block still run with them.
        long startTime = 0L;
        int callStatus = -1;
        int status = -1;
        boolean isHasMySelf = false;

        try {
            JSONObject jsonObject = new JSONObject(key);
            toDeviceId = jsonObject.optString("toDeviceId");
            callStatus = jsonObject.optInt("callStatus", -1);
            key1 = jsonObject.optString("callId");
            startTime = jsonObject.optLong("startTime");
            // Only live signals are acknowledged; a compensation payload was already fetched by
            // its seqId, so no second ack is reported for it.
            if (!isCompensation) {
                String cseqId = jsonObject.optString("cseqId");
                mNetworkCompensation.reportDownDataAck(key1, cseqId);
            }

            JSONArray jsonArray = jsonObject.optJSONArray("callSessionUsers");
            if (jsonArray != null && jsonArray.length() > 0) {
                status = -1;
                isHasMySelf = false;
                // status takes the session status value of the current user's entry; if the user
                // appears more than once, the last entry wins.
                for (int i = 0; i < jsonArray.length(); i++) {
                    RCCallUserImpl callUser = new RCCallUserImpl(jsonArray.getJSONObject(i));
                    callSessionUsers.add(callUser);
                    if (TextUtils.equals(callUser.getUserId(), currentUserId)) {
                        isHasMySelf = true;
                        status = callUser.getUserSessionStatus().getValue();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"statusDownCall()." + e});
        }

        CallReportUtil.libStatus("CallProcessLog", "desc|localDeviceId|toDeviceId", "Compare DeviceId",
                IMManager.getInstance().getDeviceId(), toDeviceId);
        // This branch runs when the signal names a device other than this one, or names none while
        // the local id is non-empty. It forwards only changed entries, each as message 10015.
        if (!TextUtils.equals(IMManager.getInstance().getDeviceId(), toDeviceId)) {
            //不是本设备
            for (RCCallUserImpl callUser : callSessionUsers) {
                if (callUser.getChanged() == THERE_IS_NO_CHANGE) {
                    CallReportUtil.libError("CallProcessLog", "desc|userId|userStatus", new Object[]{"not local device.user has not changed",
                            callUser.getUserId(), callUser.getUserSessionStatus().name()});
                } else {
                    if (TextUtils.equals(callUser.getUserId(), currentUserId)) {
                        // For the current user changed on another device, end states send 20049
                        // for the call, and CONNECTING or ON_CALL raise the event that another
                        // client accepted.
                        switch (callUser.getUserSessionStatus()) {
                            case DECLINED:
                            case CANCELED:
                            case NO_ANSWER:
                            case ERROR:
                            case IDLE:
                            case ENDED:
                                sendMessage(20049, key1);
                                break;
                            case CONNECTING:
                            case ON_CALL:
                                CallUtils.sendReceiveOtherClientAcceptEvent(mCallClient, key1, callUser.getUserId());
                                break;
                            default:
                                break;
                        }
                    }
                    sendMessage(10015, key1, callStatus, callUser);
                }
            }
            // An explicit other-device target stops here. An empty toDeviceId falls through, so
            // the full update below also runs; with toDeviceId "" and a local id "d1", both 10015
            // and 10017 are sent.
            if (!TextUtils.isEmpty(toDeviceId)) return;
        }

        // status is still -1 when the current user is not in callSessionUsers.
        sendMessage(10017, key1, callStatus, startTime, status);
        userStatusChanges(key1, currentUserId, callSessionUsers, isHasMySelf);
    }

    /**
     * 人员状态变动
     */
    private void userStatusChanges(String callID, String currentUserId, ArrayList<RCCallUserImpl> callSessionUsers, boolean isHasMySelf) {
        //更新自己的状态
        RCCallUserImpl inviteUserInfo = null;
        //远端人员
        for (RCCallUserImpl callUser : callSessionUsers) {
            String userId = callUser.getUserId();
            int value = callUser.getUserSessionStatus().getValue();
            // getChanged() of -1 skips this check, so entries without a change marker are
            // processed as changed.
            if (callUser.getChanged() != -1) {
                if (callUser.getChanged() == THERE_IS_NO_CHANGE) {
                    CallReportUtil.libError("CallProcessLog", "desc|userId|userStatus", new Object[]{"user has not changed", userId, value});
                    continue;
                }
            }
            //本人信息
            if (TextUtils.equals(userId, currentUserId)) {
                inviteUserInfo = callUser;
                continue;
            }
            // isHasMySelf tells receivers whether the local user was part of this update.
            CallUtils.sendReceiveUserStatusChangeEvent(mCallClient, callID, userId, value, callUser.getEndCallReason(), isHasMySelf);
        }

        // Called even when inviteUserInfo is null, leaving CallUtils to handle a missing local
        // entry.
        CallUtils.localUserStatusChange(mCallClient, callID, inviteUserInfo);
    }

    /**
     * 处理事件下行信令
     */
    private void eventDownKey(String key, boolean isCompensation) {
        String callId = "";
        if (isCompensation) {
            CallReportUtil.libStatus("networkCompensationData", "methodKey|value", "eventDownCall", key);
        }
        int eventType = -1;
        String args = "";
        try {
            JSONObject jsonObject = new JSONObject(key);
            // optInt returns 0 when eventType is absent, so such payloads are rejected as well.
            eventType = jsonObject.optInt("eventType");
            //只处理通话时长事件
            if (eventType != 10) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"eventDownKey().unable to process eventType"});
                // Payloads of other event types return before the cseqId ack is reported.
                return;
            }
            args = jsonObject.optString("eventArgs");
            callId = jsonObject.optString("callId");
            if (!isCompensation) {
                String cseqId = jsonObject.optString("cseqId");
                mNetworkCompensation.reportDownDataAck(callId, cseqId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc|exception", new Object[]{"eventDownKey()", e});
        }
        //通话时间
        if (eventType == 10) {
            receivedCallDuration(callId, args);
        }
    }


    /**
     * 处理对话下行信令
     */
    private void dialogDownCall(String key, boolean isCompensation) {
        if (isCompensation) {
            CallReportUtil.libStatus("networkCompensationData", "methodKey|value", "statusDownCall", key);
        }
        // The parse here serves only the ack; a parse failure is logged and the raw payload is
        // still forwarded below.
        try {
            JSONObject jsonObject = new JSONObject(key);
            String callId = jsonObject.optString("callId");
            if (!isCompensation) {
                String cseqId = jsonObject.optString("cseqId");
                mNetworkCompensation.reportDownDataAck(callId, cseqId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"dialogDownCall().reportDownDataAck(): exception :" + e.getMessage()});
        }
        // CallUtils receives the unparsed JSON string and does its own parsing.
        CallUtils.dialogDownCall(mCallClient, key);
    }

    /**
     * 接收上行信令响应信令
     */
    private void pubNACKSeqId(String key) {
        try {
            JSONObject jsonObject = new JSONObject(key);
            String seqId = jsonObject.optString("cseqId");
            String toDeviceId = jsonObject.optString("toDeviceId");
            String localDeviceId = IMManager.getInstance().getDeviceId();
            // An empty toDeviceId counts as addressed to every device; only an explicit
            // non-matching id is ignored.
            if (!TextUtils.isEmpty(toDeviceId) && !TextUtils.equals(localDeviceId, toDeviceId)) {
                CallReportUtil.libWarn("CallProcessLog", "desc|localDeviceId|toDeviceId",
                        "pubNACKSeqId->CompareDeviceId", localDeviceId, toDeviceId);
                return;
            }
            if (TextUtils.isEmpty(seqId)) {
                CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"pubNACKSeqId(). seqId is empty"});
                return;
            }
            parseSequenceId(seqId);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"pubNACKSeqId(): exception :" + e.getMessage()});
        }
    }

    /**
     * 解析信令补偿数据
     */
    private void parseCompensationData(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String methodKey = jsonObject.optString("methodKey");
            String payload = jsonObject.optString("payload");
            // Both fields are required; the payload is itself a JSON string for the matching
            // downlink handler.
            if (TextUtils.isEmpty(methodKey) || TextUtils.isEmpty(payload)) {
                CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"methodKey|payload|desc", methodKey, payload, "data is empty"});
                return;
            }
            // Only event and dialog payloads are routed here, and other methodKey values are
            // dropped silently; status compensation goes through getCallStatus instead.
            if (TextUtils.equals(methodKey, "eventDownCall")) {
                eventDownKey(payload, true);
            } else if (TextUtils.equals(methodKey, "dialogDownCall")) {
                dialogDownCall(payload, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"desc", "parseCompensationDataException:" + e.getMessage()});
        }
    }

    /**
     * @param seqId 前 19 位为 callId，第 28 位为流程标识，取值分别为：
     *              ”0”,表示主要流程；
     *              ”1”,表示事件流程；
     *              ”2”,表示对话流程；
     */
    private void parseSequenceId(String seqId) {
        // Characters 0 to 18 give callId, and index 27 gives the flow marker. A 30-character seqId
        // yields both. A 25-character one yields a callId but no marker and is dropped below.
        char[] chars = seqId.toCharArray();
        String callId = "";
        String identifier = "";

        try {
            if (chars.length >= 19) {
                char[] cChar = new char[19];
                System.arraycopy(chars, 0, cChar, 0, 19);
                callId = String.valueOf(cChar);
            }
            if (chars.length >= 28) {
                char[] identifierChar = new char[1];
                System.arraycopy(chars, 27, identifierChar, 0, 1);
                identifier = String.valueOf(identifierChar);
            }
        } catch (Exception e) {
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{CallUtils2.appendExceptionMessage(e, FragmentHelpers.printStackTraceToBuilder("parseSequenceId.Exception:", e))});
        }
        // Both parts must be present, so any seqId shorter than 28 characters stops here.
        if (TextUtils.isEmpty(callId) || TextUtils.isEmpty(identifier)) {
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"parseSequenceId.callId or Identifier is empty"});
            return;
        }
        //测试返回的下发的 seqId可以去查询
        if (!BEEM_TEST) {
            // Only sequence ids already held by NetworkCompensation are fetched again.
            if (!mNetworkCompensation.contains(seqId)) {
                CallReportUtil.libError("networkCompensationData", "seqId|desc", new Object[]{seqId, "seqId does not exist in the cache"});
                return;
            }
        }
        if (TextUtils.equals(identifier, MAIN_LINE_PROCESS)) {
            getCallStatus(callId, seqId);
        } else if (TextUtils.equals(identifier, EVENT_LINE_PROCESS)) {
            // Event and dialog flows share one fetch; the payload's methodKey then picks the
            // handler in parseCompensationData.
            getDownDataBySeqId(callId, seqId);
        } else if (TextUtils.equals(identifier, DIALOG_LINE_PROCESS)) {
            getDownDataBySeqId(callId, seqId);
        } else {
            CallReportUtil.libWarn("networkCompensationData", "seqId|desc|identifier", seqId, "parseSequenceId()", identifier);
        }
    }


    /**
     * 通过 callId 和 seqId 查询通话状态补偿数据
     */
    private void getCallStatus(String callId, String seqId) {
        // On success the fetched status JSON is run through statusDownCall as compensation data.
        // On failure only error code 41010 is forwarded, as message 20075 for the call, and other
        // failures are ignored.
        mNetworkCompensation.getCallStatus(callId, seqId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                statusDownCall(data, true);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                if (errorCode.getValue() == 41010) {
                    sendMessage(20075, callId);
                }
            }
        });
    }

    /**
     * 通过 callId 和 seqId 查询下行补偿数据
     */
    private void getDownDataBySeqId(String callId, String seqId) {
        // Same pattern as getCallStatus, but the result is a methodKey/payload wrapper, and error
        // 41010 is forwarded as message 20076.
        mNetworkCompensation.getDownDataBySeqId(callId, seqId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                parseCompensationData(result);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                if (errorCode.getValue() == 41010) {
                    sendMessage(20076, callId);
                }
            }
        });
    }


    /***
     * 收到通话邀请信令
     */
    private void pubInviteCall(String key, String value) {
        // These start as empty or -1, so a parse failure reports whichever fields were read before
        // it to onBlockedSignal.
        String callId = "";
        String callingUserId = "";
        int callType = -1;
        int mediaType = -1;
        ArrayList<RCCallUser> callSessionUsers = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(value);
            String toDeviceId = jsonObject.optString("toDeviceId");
            callId = jsonObject.optString("callId");
            callType = jsonObject.optInt("callType");
            mediaType = jsonObject.optInt("mediaType");
            RCSecretChat secretChat = new RCSecretChat(jsonObject);
            int callStatus = jsonObject.optInt("callStatus", -1);
            callingUserId = jsonObject.optString("callingUserId");

            // extra is decoded through CallUtils.parseExtra, while innerExtra is passed on as the
            // raw string.
            String extra = jsonObject.has("extra") ? CallUtils.parseExtra(jsonObject.optString("extra")) : "";
            String innerExtra = jsonObject.has("innerExtra") ? jsonObject.optString("innerExtra") : "";

            // Checks run in order: target device, then a non-empty session user list, then whether
            // the current user is listed. Each failure returns before the start-call event.
            if (!isLocalDevice(toDeviceId)) {
                onBlockedSignal(callId, CallErrorCode.DEVICE_ID_NOT_EQUALS, callingUserId, mediaType, callType, value);
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pubInviteCall().not the local device"});
                return;
            }
            InviteUserInfoImpl inviteUserInfo = new InviteUserInfoImpl(jsonObject);
            JSONArray jsonArray = jsonObject.optJSONArray("callSessionUsers");

            if (jsonArray == null || jsonArray.length() == 0) {
                onBlockedSignal(callId, CallErrorCode.CALL_SESSION_USERS_IS_EMPTY, callingUserId, mediaType, callType, value);
                CallReportUtil.libError("CallProcessLog", "key|value|desc", new Object[]{key, value, "pubInviteCall().callSessionUsers is empty"});
                return;
            }
            boolean isHasCaller = false;
            // The current user is left out of callSessionUsers, so the start-call event and
            // message 10018 carry only the other participants.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String userId = object.optString("userId");
                String currentUserId = IMManager.getInstance().getCurrentUserId();
                if (!TextUtils.equals(userId, currentUserId)) {
                    RCCallUserImpl callSessionUser = new RCCallUserImpl(object);
                    callSessionUsers.add(callSessionUser);
                } else {
                    //当前用户在通话人员列表中
                    isHasCaller = true;
                }
            }
            // When the current user is not among the invitees, the call id, inviter info and
            // participant list go out as message 10018 instead of starting an incoming call.
            if (!isHasCaller) {
                Object[] totalCallSessionUser = new Object[]{callId, inviteUserInfo, callSessionUsers};
                sendMessage(10018, totalCallSessionUser);
                return;
            }
            //上报通话入口
            CallStatisticsUtils.uploadCommonParamsReceive("Call-recv-S", "cod|mtp|ctp|cid|rf",
                    new Object[]{0, mediaType, callType, callId, 0});
            //交给中转层处理
            HashMap<String, Object> directSignalMap = new HashMap<>();
            directSignalMap.put("callId", callId);
            directSignalMap.put("extra", value);
            // The transfer-layer listener receives the raw invite JSON under "extra" before the
            // start-call event is raised.
            mCallClient.getReceivedCallListenerWrapper().onDirectReceivedSignal(RCSignalRefer.PUB_INVITE_CALL, directSignalMap);
            // The false argument and callStatus are passed through unchanged; message 20066
            // follows once the event has been raised.
            CallUtils.sendReceiveStartCallEvent(mCallClient, callId, inviteUserInfo, callType, mediaType, secretChat, extra, callSessionUsers, callingUserId, false, callStatus, innerExtra);
            sendMessage(20066);
            return;
        } catch (JSONException e) {
            // Any JSON failure, including a bad entry in callSessionUsers, is reported as an
            // intercepted invite with the fields read so far.
            onBlockedSignal(callId, CallErrorCode.PARSE_INVITE_CALL_SIGNAL_FAILED, callingUserId, mediaType, callType, value);
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "key|value|desc", new Object[]{key, value, "pubInviteCall()." + e});
        }
    }

    /**
     * 接收通知上来的 通话记录
     */
    private void receivedCallRecords(String key) {
        // The raw JSON is parsed by the RCRecordImpl constructor, and no JSON error is caught
        // here.
        sendMessage(10016, new RCRecordImpl(key));
    }

    /**
     * 同步已读消息
     */
    private void pubCallLogReaded(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String lastReadedCallId = jsonObject.optString("lastReadedCallId");
            String userId = jsonObject.optString("userId");

            // Both the user and the last-read call id are required before read status is synced as
            // message 20060.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(lastReadedCallId)) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pubCallLogReaded().userId or lastReadedCallId is empty"});
                return;
            }
            sendMessage(20060, userId, lastReadedCallId);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc|exception", new Object[]{"pubCallLogReaded()", e});
        }
    }

    /**
     * 解析通话时长相关信息
     */
    private void receivedCallDuration(String callId, String value) {
        String key1 = callId;
        // Taken before parsing so receivers can relate the local receive time to the server's
        // syncTime.
        long receivedTimer = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(value);
            // Missing fields default to 0 through optLong. A parse failure is only printed, and no
            // 20059 message is sent.
            long duration = jsonObject.optLong("duration");
            long syncTime = jsonObject.optLong("syncTime");
            long firstFrameTime = jsonObject.optLong("firstFrameTime");
            sendMessage(20059, key1, duration, syncTime, receivedTimer, firstFrameTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理 KV 信令，key 须与 value 中的 callId 一致
     */
    private void pullKvMsgEvery30s(String key, String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String callId = jsonObject.optString("callId");
            // The map key must equal the payload's callId; with key "abc" and callId "abd", the
            // signal is intercepted as illegal rather than forwarded as 10021.
            if (!TextUtils.equals(callId, key)) {
                onBlockedSignalForKV(key, value, CallErrorCode.PULL_KV_SIGNAL_ILLEGAL);
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pullKvMsgEvery30s. key is not callId"});
                return;
            }
            sendMessage(10021, callId, value);
        } catch (JSONException e) {
            onBlockedSignalForKV(key, value, CallErrorCode.PARSE_PULL_KV_SIGNAL_FAILED);
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pullKvMsgEvery30s()." + e});
        }
    }

    /**
     * 判断是否是本地设备
     *
     * @param toDeviceId 服务器下发的设备信息
     */
    private boolean isLocalDevice(String toDeviceId) {
        String localDeviceId = IMManager.getInstance().getDeviceId();
        // An empty toDeviceId counts as local, so a broadcast invite is accepted on every device.
        if (!TextUtils.isEmpty(toDeviceId) && !TextUtils.equals(toDeviceId, localDeviceId)) {
            CallReportUtil.libError("CallProcessLog", "toDeviceId|currentDeviceId", new Object[]{toDeviceId, localDeviceId});
            return false;
        }
        return true;
    }

    /**
     * 统一回复拦截回调
     */
    private void onBlockedSignal(String callId, CallErrorCode callErrorCode, String
            callingUserId, int mediaType, int callType, String extra) {
        // The intercept payload carries the call id, caller, error code, media and call types, and
        // the raw signal JSON as "extra"; it is reported as PUB_INVITE_CALL.
        HashMap sendStartCall = CallUtils2.newTwoEntryMap("callId", callId, "callingUserId", callingUserId);
        sendStartCall.put("reason", callErrorCode);
        sendStartCall.put("mediaType", mediaType);
        sendStartCall.put("callType", callType);
        sendStartCall.put("extra", extra);
        mCallClient.getReceivedCallListenerWrapper().onInterceptSignal(RCSignalRefer.PUB_INVITE_CALL, sendStartCall);
    }

    /**
     * The callId parameter receives the signal's map key, which may differ from the payload's
     * callId when the check fails.
     */
    private void onBlockedSignalForKV(String callId, String extra, CallErrorCode callErrorCode) {
        HashMap<String, Object> sendStartCall = new HashMap<>();
        sendStartCall.put("reason", callErrorCode);
        sendStartCall.put("callId", callId);
        sendStartCall.put("extra", extra);
        mCallClient.getReceivedCallListenerWrapper().onInterceptSignal(RCSignalRefer.PULL_KV, sendStartCall);
    }

    /**
     * The varargs are passed on as one array. With no client, the message is logged and dropped
     * rather than throwing.
     */
    private void sendMessage(int what, Object... args) {
        if (mCallClient == null) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"mCallClient is empty"});
            return;
        }
        mCallClient.sendMessage(what, args);
    }
}
