/*
 * Builds the JSON request bodies for call signaling, such as starting, inviting, joining,
 * accepting, ringing and hanging up calls, status and event reports, call-log sync and server
 * queries, and sends each one through the single private method sendGroupCallSignalInfo. That
 * method calls the core client's group-call signal method by reflection, using the Method that the
 * constructor looks up once and keeps in sendMessageMethod. Server replies are JSON with a "code"
 * field, and only code 0 counts as success. The "data" object is passed on as a string, which the
 * query methods parse into call-library model objects. setCallSignalListener does a separate
 * reflective lookup to register the listener for incoming signals, and every step and failure is
 * reported through CallReportUtil under the "GroupCallSignal" tag.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallRecordImpl;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.DeletedRecordsImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.NotEndedCallRecordImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.impl.RCRecordImpl;
import cn.rongcloud.calllib.impl.RCSingleCallPreParamsImpl;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import io.rong.imlib.GroupCallListener;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongCoreClientImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignalWrapper {
    /**
     * Both reflective lookups resolve against this class name, but the methods are invoked on the
     * object from RongCoreClient.getInstance(). The invocation therefore only works when that
     * object is an instance of this class; otherwise Method.invoke throws
     * IllegalArgumentException, which the catch blocks report.
     */
    private final String className = RongCoreClientImpl.class.getName();
    private final RongCoreClient rongCoreClient = RongCoreClient.getInstance();
    /**
     * Compared against the reply's "code" field; only an exact 0 is treated as success.
     */
    private final int RESPONSE_SUCCESS_CODE = 0;
    /**
     * Fallback for optInt when "code" is missing or not numeric; -1 never equals 0, so such a
     * reply is handled as a failure.
     */
    private final int DEFAULT_RESPONSE_SUCCESS_CODE = -1;
    /**
     * Stays null if the constructor's lookup fails; every later send then throws inside invoke's
     * try block and ends as INVALID_SERVER_RESPONSE_DATA.
     */
    private Method sendMessageMethod;

    /**
     * Resolves the send method once per instance so that each signal send avoids a new lookup. The
     * start of the lookup and its outcome are both reported.
     */
    public SignalWrapper() {
        CallReportUtil.libTask("GroupCallSignal", "", "");
        try {
            // getDeclaredMethod needs the exact parameter list (three Strings and the
            // GroupCallSignalCallBack type); any difference raises NoSuchMethodException and
            // leaves sendMessageMethod null.
            sendMessageMethod =
                    Class.forName(className)
                            .getDeclaredMethod(
                                    "sendGroupCallSignalInfo",
                                    String.class,
                                    String.class,
                                    String.class,
                                    GroupCallListener.GroupCallSignalCallBack.class);
            // Needed so that invoke succeeds even when the declared method is not public; without
            // it invoke would throw IllegalAccessException.
            sendMessageMethod.setAccessible(true);
            CallReportUtil.libResNotSplit(
                    "GroupCallSignal", "code", "0");
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libError(
                    "GroupCallSignal", "exception", e);
        }
    }

    /**
     * Field names separated by '|' that match the two values callers pass after it: the signal
     * name and then the error or description.
     */
    private final static String CALL_SIGNAL_REPORT_KEY = "signalName|desc";

    public static class Holder {
        private Holder() {
        }

        static SignalWrapper instance = new SignalWrapper();
    }

    public static SignalWrapper getInstance() {
        return Holder.instance = new SignalWrapper();
    }

    /**
     * Central sender used by every public request method. It picks the routing key, invokes the
     * reflected core method, and turns the raw reply into onSuccess(data string) or onFailed(error
     * code). The callback may be null here, because every use is null-checked.
     */
    private void sendGroupCallSignalInfo(
            String targetId,
            String currentCallId,
            String signalName,
            String signalInfo,
            IRCCallResultDataCallback<String> callback) {
        // Logs the outgoing request with its four values before routing, so the original targetId
        // is recorded even when currentCallId replaces it.
        CallReportUtil.libTask(
                "GroupCallSignal",
                "targetId|currentCallId|signalName|signalInfo",
                targetId,
                currentCallId,
                signalName,
                signalInfo);
        // 如果当前 callId 不为空，则以 currentCallId 作为房间号发送
        String targetIdTemp = !TextUtils.isEmpty(currentCallId) ? currentCallId : targetId;
        // Worked example of the routing choice: hangupCall passes ("c1", "c1") and the key is
        // "c1"; a query passes (targetId, "") and the key is targetId; startSingleCall with a
        // custom id "x" routes to "x" instead of its currentCallId.
        try {
            // The routing key goes in the slot that the callback later reports back as targetId;
            // signalName and the JSON body are passed unchanged.
            sendMessageMethod.invoke(
                    rongCoreClient,
                    targetIdTemp,
                    signalName,
                    signalInfo,
                    new GroupCallListener.GroupCallSignalCallBack() {
                        @Override
                        public void onSuccess(String targetId, String responseInfo) {
                            // Successful replies to "getCallStatus" are not result-reported; every
                            // other signal's reply is logged here with its raw text.
                            if (!TextUtils.equals(signalName, "getCallStatus")) {
                                CallReportUtil.libRes(
                                        "GroupCallSignal",
                                        "signalName|signalInfo",
                                        signalName,
                                        responseInfo);
                            }
                            // A transport success with an empty body is still turned into
                            // INVALID_SERVER_RESPONSE_DATA, so callers never see onSuccess with a
                            // missing reply.
                            if (TextUtils.isEmpty(responseInfo)) {
                                if (callback != null) {
                                    callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                                }
                            } else {
                                try {
                                    JSONObject responseObj = new JSONObject(responseInfo);
                                    // Example: {"code":0,"data":{"a":1}} gives
                                    // onSuccess("{\"a\":1}"); {"code":0} gives onSuccess("");
                                    // {"code":5,"desc":"busy"} is reported with its desc and
                                    // fails. org.json optInt also coerces a numeric string such as
                                    // "0".
                                    if (responseObj.optInt("code", DEFAULT_RESPONSE_SUCCESS_CODE)
                                            == RESPONSE_SUCCESS_CODE) {
                                        // Only an object-valued "data" is forwarded. An array,
                                        // string or missing value becomes "", so downstream
                                        // parsers must handle an empty string, and the methods
                                        // below differ in how they do so.
                                        JSONObject dataInfoObj = responseObj.optJSONObject("data");
                                        if (callback != null) {
                                            callback.onSuccess(
                                                    dataInfoObj == null ? "" : dataInfoObj.toString());
                                        }
                                    } else {
                                        // A non-zero or missing code is reported with the server's
                                        // "desc" text, while the caller only receives the generic
                                        // INVALID_SERVER_RESPONSE_DATA.
                                        CallReportUtil.libErrorNotSplit(
                                                "GroupCallSignal",
                                                "signalName|signalInfo|desc",
                                                signalName,
                                                responseInfo,
                                                responseObj.optString("desc"));
                                        if (callback != null) {
                                            callback.onFailed(
                                                    CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // 数据解析错误
                                    e.printStackTrace();
                                    // The reply was not valid JSON; it is reported together with
                                    // the parse exception and mapped to the same generic error as
                                    // a non-zero code.
                                    CallReportUtil.libErrorNotSplit(
                                            "GroupCallSignal",
                                            "signalName|signalInfo|desc",
                                            signalName,
                                            responseInfo,
                                            e);
                                    if (callback != null) {
                                        callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                            // A transport-level failure from the core client; the request body,
                            // rather than a reply, is logged because there is none.
                            CallReportUtil.libErrorNotSplit(
                                    "GroupCallSignal",
                                    "signalName|signalInfo|code",
                                    signalName,
                                    signalInfo,
                                    coreErrorCode.getValue());
                            if (callback != null) {
                                // The core error's integer value is converted with
                                // CallErrorCode.valueOf, so callers see the core code through the
                                // call library's enum instead of a generic error.
                                callback.onFailed(CallErrorCode.valueOf(coreErrorCode.getValue()));
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches reflection failures such as a null sendMessageMethod, an
            // IllegalAccessException or an InvocationTargetException; all of them end as
            // INVALID_SERVER_RESPONSE_DATA.
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal",
                    "signalName|signalInfo|desc",
                    signalName,
                    signalInfo,
                    e);
            if (callback != null) {
                callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
            }
        }
    }


    /**
     * call start 相关接口请求时，共用的参数
     *
     * @param jsonObject    JSONObject 对象
     * @param customCallId  自定义 callId
     * @param callExtension 扩展信息
     * @param secretChat    加密会话信息
     */
    private void startCallRequestCommonParameters(
            JSONObject jsonObject,
            String customCallId,
            CallExtension callExtension,
            RCSecretChat secretChat) {
        // Adds the fields shared by startGroupCall and startSingleCall to the caller's object in
        // place. Any exception, a NullPointerException included, is caught here and reported, so
        // the caller still sends whatever fields were added before the failure.
        try {
            // The extension's extra is always written, in the form CallUtils.getExtraJSON returns;
            // putOpt skips it if that form is null.
            jsonObject.putOpt("extra", CallUtils.getExtraJSON(callExtension.getExtra()));
            if (!TextUtils.isEmpty(callExtension.getPushExtra())) {
                jsonObject.putOpt("pushExt", callExtension.getPushExtra());
            }
            if (secretChat != null) {
                // The secret-chat flag is encoded as 1 or 0, and its key is only added when
                // non-empty; with a null secretChat neither field is sent.
                jsonObject.putOpt("secretChat", secretChat.isSecretChat() ? 1 : 0);
                String secretChatKey = secretChat.getSecretChatKey();
                if (!TextUtils.isEmpty(secretChatKey)) {
                    jsonObject.putOpt("secretChatKey", secretChatKey);
                }
            }
            String syncData = callExtension.getSyncData();
            if (!TextUtils.isEmpty(syncData)) {
                // The extension's sync data travels under the key "innerExtra", which
                // queryCallSession reads back from session replies.
                jsonObject.putOpt("innerExtra", syncData);
            }
            if (!TextUtils.isEmpty(customCallId)) {
                // A custom call id is sent as the body's "callId"; the start methods also use the
                // same value as the routing key in sendGroupCallSignalInfo.
                jsonObject.putOpt("callId", customCallId);
            }
        } catch (Exception e) {
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "desc", CallUtils2.appendExceptionMessage(e,
                    new StringBuilder("startCallRequestCommonParameters.exception: ")));
        }
    }


    /**
     * 结束呼叫
     *
     * @param cseqId            信令序列号
     * @param callId            呼叫 ID
     * @param sysStatus         结束呼叫原因
     * @param callExtension     扩展消息
     * @param startCallCallback 回调
     */
    public void hangupCall(
            String cseqId,
            String callId,
            int sysStatus,
            CallExtension callExtension,
            IRCCallResultDataCallback<String> startCallCallback) {
        // The only method that rejects an empty callId before building anything, with
        // CALL_ID_CANNOT_BE_EMPTY; the other methods send whatever id they are given.
        if (TextUtils.isEmpty(callId)) {
            if (startCallCallback != null) {
                startCallCallback.onFailed(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
            }
            return;
        }
        JSONObject tempObj = new JSONObject();
        // "" acts as the failure sentinel. It is replaced only once the whole object has been
        // built, so a JSONException leaves it empty and the check below fails the call with
        // JSON_EXCEPTION. The same pattern repeats in the request methods below.
        String params = "";
        try {
            tempObj.putOpt("callId", callId);
            // sysStatus is the integer hang-up reason passed in, sent as is without mapping to an
            // enum.
            tempObj.putOpt("sysStatus", sysStatus);
            tempObj.putOpt("cseqId", cseqId);
            // callExtension must be non-null; only JSONException is caught, so a null extension
            // throws NullPointerException out to the caller.
            if (!TextUtils.isEmpty(callExtension.getPushExtra())) {
                tempObj.putOpt("pushExt", callExtension.getPushExtra());
            }
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "hangupCall", e);
        }
        if (TextUtils.isEmpty(params)) {
            if (startCallCallback != null) {
                startCallCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        // callId is both the target and the current call id, so the signal is always routed by
        // callId.
        sendGroupCallSignalInfo(callId, callId, "hangupCall", params, startCallCallback);
    }

    /**
     * @param cseqId      信令序列号
     * @param targetId    接收端 targetId
     * @param requestInfo 请求 Json 数据
     * @param callback    响应回调
     */
    public void switchMediaType(
            String cseqId,
            String targetId,
            String requestInfo,
            IRCCallResultDataCallback<String> callback) {

        // Starts from the caller's JSON and only adds cseqId. If requestInfo cannot be parsed,
        // infoJson stays null and the raw string is sent below without a cseqId.
        JSONObject infoJson = null;
        try {
            infoJson = new JSONObject(requestInfo);
            infoJson.putOpt("cseqId", cseqId);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError(
                    "GroupCallSignal",
                    CALL_SIGNAL_REPORT_KEY,
                    "dialogUpCall",
                    e.getMessage());
        }
        // Sent under the signal name "dialogUpCall", with targetId in both routing slots.
        sendGroupCallSignalInfo(
                targetId,
                targetId,
                "dialogUpCall",
                infoJson != null ? infoJson.toString() : requestInfo,
                callback);
    }

    /**
     * 邀请用户
     *
     * @param cseqId         信令序列号
     * @param callId         呼叫 ID
     * @param inviteUsers    邀请用户列表
     * @param callExtension  扩展信息
     * @param inviteCallback 邀请回调
     */
    public void inviteCall(
            String cseqId,
            String callId,
            List<RCUserData> inviteUsers,
            CallExtension callExtension,
            IRCCallResultDataCallback<String> inviteCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            JSONArray userDataArray = new JSONArray();
            // Users with an empty id are dropped, and an empty array is still sent if none remain;
            // a null list throws NullPointerException, since only JSONException is caught.
            for (RCUserData item : inviteUsers) {
                if (TextUtils.isEmpty(item.getUserId())) continue;
                userDataArray.put(item.getJsonObject());
            }
            tempObj.put("toUsers", userDataArray);
            tempObj.put("callId", callId);
            tempObj.putOpt("cseqId", cseqId);
            // Unlike the start calls, an invite carries only extra and pushExt from the extension,
            // not innerExtra or a custom id.
            tempObj.putOpt("extra", CallUtils.getExtraJSON(callExtension.getExtra()));
            if (!TextUtils.isEmpty(callExtension.getPushExtra())) {
                tempObj.putOpt("pushExt", callExtension.getPushExtra());
            }
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "inviteCall", e);
        }
        if (TextUtils.isEmpty(params)) {
            // Unlike hangupCall, this callback is not null-checked, so the caller must supply one.
            inviteCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "inviteCall", tempObj.toString(), inviteCallback);
    }

    /**
     * 多人呼叫
     *
     * @param cseqId        信令序列号
     * @param clientCallId  客户端生成呼叫 ID
     * @param inviteUsers   邀请用户列表
     * @param mediaType     呼叫媒体类型
     * @param callExtension 扩展信息
     * @param callback      响应回调
     */
    public void startGroupCall(
            String cseqId,
            String currentCallId,
            RCStartCallConfig startCallConfig,
            String clientCallId,
            List<RCUserData> inviteUsers,
            int mediaType,
            CallExtension callExtension,
            RCSecretChat secretChat,
            IRCCallResultDataCallback<String> callback) {
        JSONObject tempObj = new JSONObject();
        // A null config simply omits targetId, targetType and oldRoomId from the body.
        RCTargetInfo targetInfo = null;
        String oldVersionRoomId = "";
        if (startCallConfig != null) {
            targetInfo = startCallConfig.getTargetInfo();
            oldVersionRoomId = startCallConfig.getOldVersionRoomId();
        }
        // Read before the try block, so a null callExtension throws NullPointerException to the
        // caller here.
        String customCallId = callExtension.getCustomCallId();
        String params = "";
        try {
            tempObj.putOpt("clientCallId", clientCallId);
            JSONArray userDataArray = new JSONArray();
            // Same empty-id filter as inviteCall; the remaining users are serialized through
            // RCUserData.getJsonObject.
            for (RCUserData item : inviteUsers) {
                if (TextUtils.isEmpty(item.getUserId())) continue;
                userDataArray.put(item.getJsonObject());
            }
            tempObj.putOpt("toUsers", userDataArray);
            if (targetInfo != null) {
                tempObj.putOpt("targetId", targetInfo.getTargetId());
                // targetType is sent as the enum's integer value and only when a type is set;
                // targetId alone may be sent.
                if (targetInfo.getTargetType() != null) {
                    tempObj.putOpt("targetType", targetInfo.getTargetType().getValue());
                }
            }
            tempObj.putOpt("mediaType", mediaType);
            // oldRoomId is included only when the config gives a non-empty value.
            if (!TextUtils.isEmpty(oldVersionRoomId)) {
                tempObj.putOpt("oldRoomId", oldVersionRoomId);
            }
            tempObj.putOpt("cseqId", cseqId);
            // Shared fields are added last. Its own failures are swallowed, so params can still be
            // non-empty and the request is sent without them.
            startCallRequestCommonParameters(tempObj, customCallId, callExtension, secretChat);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "startGroupCall", e);
        }
        if (TextUtils.isEmpty(params)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // Routing prefers the custom id over currentCallId. Example: currentCallId "r1" with no
        // custom id routes to "r1"; with custom id "c9" it routes to "c9", the same value written
        // to the body's "callId".
        sendGroupCallSignalInfo(currentCallId, customCallId, "startGroupCall", params, callback);
    }

    /**
     * 发起一对一呼叫
     *
     * @param cseqId        信令序列号
     * @param currentCallId 当前呼叫 ID，可能为空
     * @param clientCallId  客户端生成呼叫 ID
     * @param inviteUser    邀请用户
     * @param mediaType     呼叫媒体类型
     * @param callExtension 扩展信息
     * @param callback      响应回调
     */
    public void startSingleCall(
            String cseqId,
            String currentCallId,
            RCStartCallConfig startCallConfig,
            String clientCallId,
            RCUserData inviteUser,
            int mediaType,
            RCSecretChat secretChat,
            CallExtension callExtension,
            IRCCallResultDataCallback<String> callback) {
        // Parameter order differs from startGroupCall (secretChat comes before callExtension), so
        // positional call sites must not be swapped between the two.
        JSONObject tempObj = new JSONObject();
        RCTargetInfo targetInfo = null;
        String oldVersionRoomId = "";
        if (startCallConfig != null) {
            targetInfo = startCallConfig.getTargetInfo();
            oldVersionRoomId = startCallConfig.getOldVersionRoomId();
        }
        String customCallId = callExtension.getCustomCallId();
        String params = "";
        try {
            tempObj.putOpt("clientCallId", clientCallId);
            // A single call names one callee as toUserId, not a toUsers array; inviteUser must be
            // non-null, or NullPointerException escapes, since only JSONException is caught.
            tempObj.putOpt("toUserId", inviteUser.getUserId());
            // 组织 Id 不为空，请求数据包含组织 ID
            String toOrgId = inviteUser.getOrgId();
            if (!TextUtils.isEmpty(toOrgId)) {
                tempObj.putOpt("toOrgId", toOrgId);
            }
            tempObj.putOpt("mediaType", mediaType);
            if (targetInfo != null) {
                tempObj.putOpt("targetId", targetInfo.getTargetId());
                if (targetInfo.getTargetType() != null) {
                    tempObj.putOpt("targetType", targetInfo.getTargetType().getValue());
                }
            }
            if (!TextUtils.isEmpty(oldVersionRoomId)) {
                tempObj.putOpt("oldRoomId", oldVersionRoomId);
            }
            // The body fields match startGroupCall apart from the callee fields; the routing at
            // the end follows the same custom-id-first rule.
            tempObj.putOpt("cseqId", cseqId);
            startCallRequestCommonParameters(tempObj, customCallId, callExtension, secretChat);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "startSingleCall", e);
        }
        if (TextUtils.isEmpty(params)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(currentCallId, customCallId, "startSingleCall", params, callback);
    }


    /**
     * 加入通话房间
     *
     * @param cseqId       信令序列号
     * @param callId       呼叫 ID
     * @param joinCallback 加入回调
     */
    public void joinCall(
            String cseqId, String callId, IRCCallResultDataCallback<String> joinCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            // put rather than putOpt: a null callId removes the key under org.json's put
            // semantics, so in practice the result is the same as putOpt.
            tempObj.put("callId", callId);
            tempObj.putOpt("cseqId", cseqId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "joinCall", e);
        }
        if (TextUtils.isEmpty(params)) {
            joinCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // Routed and addressed by callId; the data string from the reply is passed to the caller
        // unparsed.
        sendGroupCallSignalInfo(callId, callId, "joinCall", params, joinCallback);
    }

    /**
     * 上报呼叫事件
     *
     * @param cseqId       信令序列号
     * @param callId       呼叫 ID
     * @param eventType    事件类型
     * @param eventArgs    事件参数
     * @param eventTime    事件时间
     * @param pushCallback 回调
     */
    public void eventUpCall(
            String cseqId,
            String callId,
            int eventType,
            JSONObject eventArgs,
            long eventTime,
            IRCCallResultDataCallback<String> pushCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            tempObj.putOpt("callId", callId);
            tempObj.putOpt("eventType", eventType);
            // A null eventArgs is skipped by putOpt, so the body then has no eventArgs key rather
            // than a JSON null.
            tempObj.putOpt("eventArgs", eventArgs);
            // eventTime is sent as a raw long; no unit conversion or server-time adjustment
            // happens here.
            tempObj.putOpt("eventTime", eventTime);
            tempObj.putOpt("cseqId", cseqId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "eventUpCall", e);
        }
        if (TextUtils.isEmpty(params)) {
            pushCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "eventUpCall", params, pushCallback);
    }


    /**
     * 上报用户参与呼叫的状态
     *
     * @param cseqId         信令序列号
     * @param callId         呼叫 ID
     * @param sessionStatus  用户参与呼叫的状态
     * @param statusCallback 上传结果回调
     */
    public void statusUpCall(
            String cseqId,
            String callId,
            RCCallUserSessionStatus sessionStatus,
            IRCCallResultDataCallback<String> statusCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            tempObj.putOpt("callId", callId);
            // sessionStatus must be non-null; its integer value is read inside a try that only
            // catches JSONException.
            tempObj.putOpt("sessionStatus", sessionStatus.getValue());
            tempObj.putOpt("cseqId", cseqId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "statusUpCall", e);
        }
        if (TextUtils.isEmpty(params)) {
            // Status reports may be sent without a callback; the null check here and in
            // sendGroupCallSignalInfo allows that.
            if (statusCallback != null) {
                statusCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "statusUpCall", params, statusCallback);
    }

    /**
     * 上报呼叫的系统状态
     *
     * @param cseqId           信令序列号
     * @param callId           呼叫 ID
     * @param responseCall     系统状态原因
     * @param responseReason   是否转发
     * @param responseCallback 回调
     */
    public void sysStatusUp(
            String cseqId,
            String callId,
            RCCallReason responseCall,
            boolean responseReason,
            IRCCallResultDataCallback<String> responseCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            tempObj.putOpt("callId", callId);
            // The reason enum is sent as sysStatus, and the boolean as forward: 1 or 0.
            tempObj.putOpt("sysStatus", responseCall.getValue());
            tempObj.putOpt("forward", responseReason ? 1 : 0);
            tempObj.putOpt("cseqId", cseqId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "sysStatusUp", e);
        }
        if (TextUtils.isEmpty(params)) {
            if (responseCallback != null) {
                responseCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "sysStatusUp", params, responseCallback);
    }

    /**
     * 获取当前通话状态接口
     *
     * @param callId        会话 ID
     * @param logCallback  回调用户
     */
    public void getCallStatus(
            String callId,
            IRCCallResultDataCallback<String> logCallback) {
        // The body holds only callId; no cseqId is attached to status polls.
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            tempObj.putOpt("callId", callId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "getCallStatus", e);
        }
        if (TextUtils.isEmpty(params)) {
            logCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // Wraps the caller's callback and forwards both outcomes unchanged; logCallback must be
        // non-null, because both the wrapper and the sentinel check call it directly.
        sendGroupCallSignalInfo(callId, callId, "getCallStatus", params, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                logCallback.onSuccess(s);
            }

            @Override
            public void onFailed(CallErrorCode callErrorCode) {
                logCallback.onFailed(callErrorCode);
            }
        });
    }


    /**
     * 获取呼叫相关的时间信息
     *
     * @param callId        会话 ID
     * @param logCallback  回调用户
     */
    public void getCallTimeInfo(
            String callId,
            IRCCallResultDataCallback<String> logCallback) {
        // Same shape as getCallStatus, but the caller's callback is passed straight through and
        // successful replies are result-reported.
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            tempObj.putOpt("callId", callId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "getCallTimeInfo", e);
        }
        if (TextUtils.isEmpty(params)) {
            logCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "getCallTimeInfo", params, logCallback);
    }


    /**
     * 上报通话记录已读
     * @param cseqId 信令序列号
     * @param callId 信号发送目标 ID
     * @param cseqIdCall 已读的呼叫 ID
     * @param ackCallback 回调
     */
    public void upCallLogReaded(
            String cseqId,
            String callId,
            String cseqIdCall,
            IRCCallResultCallback ackCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            // The body's "callId" is the call being marked read (cseqIdCall), not the callId
            // parameter.
            tempObj.putOpt("callId", cseqIdCall);
            tempObj.putOpt("cseqId", cseqId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError(
                    "GroupCallSignal",
                    CALL_SIGNAL_REPORT_KEY,
                    "upCallLogReaded",
                    e);
        }
        if (TextUtils.isEmpty(params)) {
            ackCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // The read call's id is used as the routing key, and callId is only the fallback when
        // cseqIdCall is empty.
        sendGroupCallSignalInfo(callId, cseqIdCall, "upCallLogReaded", params,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The reply data is dropped, which adapts the result to the data-less
                        // IRCCallResultCallback.
                        ackCallback.onSuccess();
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        ackCallback.onFailed(errorCode);
                    }
                });
    }


    /**
     * 向服务获取当前用户进行中的通话呼叫 ID 列表
     *
     * @param query 查询回调
     */
    public void getCurrentUserHasNotEndedCallRecords(
            String targetId,
            IRCCallResultDataCallback<List<RCNotEndedCallRecord>> query) {
        // No body and an empty current id, so routing always uses targetId.
        sendGroupCallSignalInfo(
                targetId,
                "",
                "getUserCallStateList",
                "",
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        List<RCNotEndedCallRecord> list = new ArrayList<>();
                        // An empty data string, which arises when the reply had no "data" object,
                        // is treated as "no calls" and succeeds with an empty list.
                        if (TextUtils.isEmpty(s)) {
                            query.onSuccess(list);
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing or non-array "callStateList" also gives an empty list, not
                            // an error.
                            JSONArray array = jsonObject.optJSONArray("callStateList");
                            RCNotEndedCallRecord notEndedCallRecord;
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.optJSONObject(i);
                                    // Entries that are not JSON objects are skipped one by one, so
                                    // one bad entry does not fail the whole query.
                                    if (object != null) {
                                        notEndedCallRecord = new NotEndedCallRecordImpl(object);
                                        list.add(notEndedCallRecord);
                                    }
                                }
                            }
                            query.onSuccess(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit(
                                    "GroupCallSignal",
                                    CALL_SIGNAL_REPORT_KEY,
                                    "getUserCallStateList",
                                    e);
                            query.onFailed(CallErrorCode.JSON_EXCEPTION);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        query.onFailed(errorCode);
                    }
                });
    }

    /**
     * 查询服务器当前时间戳
     *
     * @param callback 查询回调
     */
    public void getServerCurrentTimeStamp(
            String targetId, IRCCallResultDataCallback<Long> callback) {
        // Routed by targetId with no body, like the other user-level queries.
        sendGroupCallSignalInfo(
                targetId,
                "",
                "getCallSrvTimeStamp",
                "",
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Unlike the not-ended-calls query, an empty data string is not
                            // special-cased; new JSONObject("") throws, so the caller gets
                            // JSON_EXCEPTION.
                            JSONObject jsonObject = new JSONObject(s);
                            // A reply object without "syncTime" yields 0, which is delivered as a
                            // successful timestamp.
                            long syncTime = jsonObject.optLong("syncTime");
                            if (callback != null) {
                                callback.onSuccess(syncTime);
                            }
                        } catch (JSONException e) {
                            // 数据解析错误
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit(
                                    "GroupCallSignal",
                                    CALL_SIGNAL_REPORT_KEY,
                                    "getCallSrvTimeStamp",
                                    e);
                            if (callback != null) {
                                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                            }
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        if (callback != null) {
                            callback.onFailed(errorCode);
                        }
                    }
                });
    }

    /**
     * 查询通话呼叫会话信息
     *
     * @param callId        会话 ID
     * @param queryCallback 查询上下文回调
     */
    public void queryCallSession(
            String callId, IRCCallResultDataCallback<RCRTCRongCallSession> queryCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            // An empty or null callId is not rejected here; the body and the routing then carry no
            // usable id.
            tempObj.put("callId", callId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "getCallSession", e);
        }
        if (TextUtils.isEmpty(params)) {
            queryCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(
                callId,
                callId,
                "getCallSession",
                params,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        String currentCallId = "";
                        try {
                            // An empty data string fails to parse here and ends as JSON_EXCEPTION
                            // through the catch below.
                            JSONObject jsonObject = new JSONObject(s);
                            currentCallId = jsonObject.optString("callId");
                            // A missing callStatus becomes -1, which is passed into the session as
                            // is.
                            int callStatus = jsonObject.optInt("callStatus", -1);
                            // Inviter details and the secret-chat state are read by their own
                            // constructors from the same top-level reply object.
                            InviteUserInfoImpl userInfo = new InviteUserInfoImpl(jsonObject);
                            int callType = jsonObject.optInt("callType");
                            int mediaType = jsonObject.optInt("mediaType");
                            RCSecretChat secretChat = new RCSecretChat(jsonObject);
                            String callingUserId = jsonObject.optString("callingUserId");
                            String extra = jsonObject.optString("extra");
                            String innerExtra = jsonObject.optString("innerExtra");
                            JSONArray callSessionUsers = jsonObject.optJSONArray("callSessionUsers");
                            List<RCCallUser> callUsers = new ArrayList<>();
                            if (callSessionUsers != null && callSessionUsers.length() > 0) {
                                for (int i = 0; i < callSessionUsers.length(); i++) {
                                    // getJSONObject throws on a non-object entry, so a single
                                    // malformed user fails the whole query with JSON_EXCEPTION,
                                    // unlike the skip in the not-ended-calls query.
                                    JSONObject where = callSessionUsers.getJSONObject(i);
                                    String userId = where.optString("userId");
                                    // Entries without a userId and the signed-in user's own entry
                                    // are left out, so callUsers lists only the other
                                    // participants.
                                    if (TextUtils.isEmpty(userId)
                                            || TextUtils.equals(userId, IMManager.getInstance().getCurrentUserId())) {
                                        // 如果是自己则跳过
                                        continue;
                                    }
                                    // Missing per-user statuses default to -1 before conversion,
                                    // so the enum lookups receive -1 rather than 0; targetType
                                    // defaults to 0.
                                    int sessionStatus = where.optInt("sessionStatus", -1);
                                    int sysStatus = where.optInt("sysStatus", -1);
                                    String targetId = where.optString("targetId");
                                    int targetIdType = where.optInt("targetType");
                                    RCCallUserSessionStatus userSessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(sessionStatus);
                                    RCCallReason reason = RCCallReason.valueOf(sysStatus);
                                    RCTargetType type = RCTargetType.setValue(targetIdType);
                                    RCTargetInfo targetInfo = new RCTargetInfo(targetId, type);
                                    RCCallUser callUser = new RCCallUserImpl(
                                            userId,
                                            userSessionStatus,
                                            reason,
                                            targetInfo
                                    );
                                    callUsers.add(callUser);
                                }
                            }
                            // Only the fields parsed above are filled; the five long arguments are
                            // passed as 0, the two booleans as false, and innerExtra last.
                            RCRTCRongCallSession rongCallSession =
                                    new CallSessionImpl(
                                            currentCallId,
                                            userInfo,
                                            callType,
                                            mediaType,
                                            secretChat,
                                            extra,
                                            callUsers,
                                            callingUserId,
                                            false,
                                            callStatus, 0L, 0L, 0L, 0L,
                                            0L,
                                            false,
                                            innerExtra);
                            queryCallback.onSuccess(rongCallSession);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reported under the tag "getCallSession" with whatever callId had
                            // been parsed so far, which is "" if parsing failed at the first step.
                            CallReportUtil.libErrorNotSplit(
                                    "getCallSession",
                                    "callId|desc",
                                    currentCallId,
                                    e);
                            queryCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        queryCallback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 查询一对一呼叫前置参数
     *
     * @param targetId target id
     * @param userId   被叫用户 ID
     * @param callback 查询回调
     */
    public void querySingleCallPreParams(
            String targetId, String userId, IRCCallResultDataCallback<RCSingleCallPreParams> callback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            // Only the callee id goes in the body; the routing key is targetId.
            tempObj.putOpt("toUserId", userId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal",
                    CALL_SIGNAL_REPORT_KEY,
                    "querySingleCallPreParams",
                    e);
        }
        if (TextUtils.isEmpty(params)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(
                targetId,
                "",
                "querySingleCallPreParams",
                params,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // An empty data string throws here, so a reply without a data object
                            // reaches the caller as JSON_EXCEPTION.
                            JSONObject jsonObject = new JSONObject(s);
                            RCSingleCallPreParamsImpl preParams = new RCSingleCallPreParamsImpl(jsonObject);
                            callback.onSuccess(preParams);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit(
                                    "GroupCallSignal",
                                    CALL_SIGNAL_REPORT_KEY,
                                    "querySingleCallPreParams",
                                    e);
                            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 查询用户是否已存在呼叫
     *
     * @param callback 查询回调
     */
    public void queryUserHasCall(
            String targetId, IRCCallResultDataCallback<RCHasCallStatus> callback) {
        // No body is sent; the server is asked about the user tied to the routing targetId.
        sendGroupCallSignalInfo(
                targetId,
                "",
                "queryUserHasCall",
                "",
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty data string counts as NO_EXISTING_CALL, not as an error.
                        if (TextUtils.isEmpty(s)) {
                            callback.onSuccess(RCHasCallStatus.NO_EXISTING_CALL);
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing "hasCallStage" yields 0, and its mapping is left to
                            // RCHasCallStatus.getHasCallStatus.
                            int hasCallStage = jsonObject.optInt("hasCallStage");
                            callback.onSuccess(RCHasCallStatus.getHasCallStatus(hasCallStage));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit(
                                    "GroupCallSignal",
                                    CALL_SIGNAL_REPORT_KEY,
                                    "queryUserHasCall",
                                    e);
                            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 查询指定用户是否支持 RTC 呼叫
     *
     * @param targetId target id
     * @param userId   查询的用户 ID
     * @param callback 返回结果
     */
    public void queryUserSupport(
            String targetId, String userId, IRCCallResultDataCallback<String> callback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            tempObj.putOpt("toUserId", userId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal",
                    CALL_SIGNAL_REPORT_KEY,
                    "queryUserSupport",
                    e);
        }
        if (TextUtils.isEmpty(params)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // The reply's data string is handed to the caller unparsed.
        sendGroupCallSignalInfo(targetId, "", "queryUserSupport", params, callback);
    }


    /**
     * 清空当前用户的通话记录
     *
     * @param callback 回调
     */
    public void cleanCurrentUserCallRecords(
            String targetId, IRCCallResultDataCallback<String> callback) {
        // No body: the request is identified by the signal name and the routing targetId alone.
        sendGroupCallSignalInfo(targetId, "", "cleanCallLog", "", callback);
    }

    /**
     * 删除当前用户指定的通话记录
     *
     * @param callIds  当前用户指定的呼叫 ID 列表
     * @param delCallback 删除回调
     */
    public void deleteCallLog(
            String targetId,
            List<String> callIds,
            IRCCallResultDataCallback<String> delCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            JSONArray callIdArrays = new JSONArray();
            // Empty ids are dropped, and an empty "callIds" array is still sent if nothing
            // remains; a null list throws NullPointerException to the caller.
            for (String item : callIds) {
                if (!TextUtils.isEmpty(item)) callIdArrays.put(item);
            }
            tempObj.putOpt("callIds", callIdArrays);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "deleteCallLog", e);
        }
        if (TextUtils.isEmpty(params)) {
            delCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(targetId, "", "deleteCallLog", params, delCallback);
    }

    /**
     * 结束当前用户的异常呼叫
     *
     * @param callIds   异常呼叫 ID 列表
     * @param allDevice 是否作用于所有设备
     * @param callback  回调
     */
    public void endUserAbnormalCalls(
            String targetId,
            List<String> callIds,
            boolean allDevice,
            IRCCallResultCallback callback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            JSONArray callIdArrays = new JSONArray();
            // Ids are copied as given, without the empty-string filter that deleteCallLog applies.
            for (String item : callIds) {
                callIdArrays.put(item);
            }
            tempObj.putOpt("callIds", callIdArrays);
            // The all-devices flag is encoded as 1 or 0.
            tempObj.putOpt("allDevice", allDevice ? 1 : 0);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "endUserAbnormalCalls", e);
        }
        if (TextUtils.isEmpty(params)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(targetId, "", "endUserAbnormalCalls", params,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The reply data is discarded to fit the data-less callback.
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    public void acceptCall(
            String cseqId,
            String callId,
            String reserved,
            IRCCallResultDataCallback<String> callback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            // Same body as joinCall and ringCall: callId plus cseqId; the reserved argument is not
            // placed in the body.
            tempObj.put("callId", callId);
            tempObj.putOpt("cseqId", cseqId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "acceptCall", e);
        }
        if (TextUtils.isEmpty(params)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // Routed by callId; the raw data string is returned to the caller.
        sendGroupCallSignalInfo(callId, callId, "acceptCall", params, callback);
    }

    /**
     * 同步通话呼叫记录
     *
     * @param syncTime     同步时间戳
     * @param pullCount    拉取数量
     * @param order        拉取顺序
     * @param pullCallback 拉取回调
     */
    public void syncCallLog(
            String targetId,
            long syncTime,
            int pullCount,
            int order,
            IRCCallResultDataCallback<RCCallRecord> pullCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            // syncTime, count and order are sent exactly as given; the time range itself comes
            // back in the reply's maxTime and minTime.
            tempObj.putOpt("syncTime", syncTime);
            tempObj.putOpt("count", pullCount);
            tempObj.putOpt("order", order);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "syncCallLog", e);
        }
        if (TextUtils.isEmpty(params)) {
            pullCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // targetId is used in both routing slots, so the log sync is routed by targetId even when
        // it is empty.
        sendGroupCallSignalInfo(
                targetId,
                targetId,
                "syncCallLog",
                params,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Unlike the not-ended-calls query, an empty data string is reported and
                        // treated as JSON_EXCEPTION, so callers never get an empty record.
                        if (TextUtils.isEmpty(s)) {
                            CallReportUtil.libErrorNotSplit(
                                    "GroupCallSignal",
                                    CALL_SIGNAL_REPORT_KEY,
                                    "syncCallLog",
                                    "data is empty");
                            pullCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only an exact 1 means more pages; a missing field (-1) or 0 both
                            // give false.
                            boolean hasMore = object.optInt("hasMore", -1) == 1;
                            long maxTime = object.optLong("maxTime");
                            long minTime = object.optLong("minTime");
                            String lastReadedCallId = object.optString("lastReadedCallId");
                            JSONArray array = object.optJSONArray("callLogList");
                            ArrayList<RCRecord> callRecords = new ArrayList<>();
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    // getString turns each entry, object or not, into its JSON
                                    // text, which RCRecordImpl parses; a null entry throws and
                                    // fails the whole sync.
                                    RCRecord logInfo = new RCRecordImpl(array.getString(i));
                                    callRecords.add(logInfo);
                                }
                            }
                            // 删除的通话记录列表
                            ArrayList<RCDeletedRecords> delLogList = new ArrayList<>();
                            // Deleted-log entries are converted the same way into
                            // DeletedRecordsImpl; a missing "delLogList" gives an empty list.
                            JSONArray delArrays = object.optJSONArray("delLogList");
                            if (delArrays != null && delArrays.length() > 0) {
                                for (int i = 0; i < delArrays.length(); i++) {
                                    RCDeletedRecords impl =
                                            new DeletedRecordsImpl(delArrays.getString(i));
                                    delLogList.add(impl);
                                }
                            }
                            // Argument order is maxTime, lastReadedCallId, minTime, order, with
                            // the time fields split around the id, so keep this order when
                            // editing.
                            RCCallRecord record =
                                    new CallRecordImpl(
                                            callRecords,
                                            delLogList,
                                            hasMore,
                                            maxTime,
                                            lastReadedCallId,
                                            minTime,
                                            order);
                            pullCallback.onSuccess(record);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit(
                                    "GroupCallSignal",
                                    CALL_SIGNAL_REPORT_KEY,
                                    "syncCallLog",
                                    e);
                            pullCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        pullCallback.onFailed(errorCode);
                    }
                });
    }


    /**
     * 根据 cseqId 拉取下发数据
     *
     * @param callId   信号发送目标 ID
     * @param params   信令序列号
     * @param getCallback 获取消息回调
     */
    public void getDownDataBySeqId(
            String callId,
            String params,
            IRCCallResultDataCallback<String> getCallback) {
        JSONObject tempObj = new JSONObject();
        String ackJson = "";
        try {
            tempObj.putOpt("callId", callId);
            // The params argument carries the sequence number and is sent under "cseqId".
            tempObj.putOpt("cseqId", params);
            ackJson = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError(
                    "GroupCallSignal",
                    CALL_SIGNAL_REPORT_KEY,
                    "getDownDataBySeqId",
                    e);
        }
        if (TextUtils.isEmpty(ackJson)) {
            getCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(
                callId,
                callId,
                "getDownDataBySeqId",
                ackJson,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Both outcomes are forwarded unchanged; getCallback must be non-null.
                        getCallback.onSuccess(s);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        getCallback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 确认已收到下发数据
     *
     * @param callId      呼叫 ID
     * @param cseqId      信令序列号
     * @param ackCallback 回调
     */
    public void reportDownDataAck(
            String callId,
            String cseqId,
            IRCCallResultCallback ackCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            // Acknowledges one delivered item by the callId and cseqId pair.
            tempObj.putOpt("callId", callId);
            tempObj.putOpt("cseqId", cseqId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError(
                    "GroupCallSignal",
                    CALL_SIGNAL_REPORT_KEY,
                    "reportDownDataAck",
                    e);
        }
        if (TextUtils.isEmpty(params)) {
            ackCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "reportDownDataAck", params,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Reply data is dropped so the ack fits the data-less callback.
                        ackCallback.onSuccess();
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        ackCallback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 上报振铃
     */
    public void ringCall(String cseqId, String callId,
                         IRCCallResultDataCallback<String> delCallback) {
        JSONObject tempObj = new JSONObject();
        String params = "";
        try {
            // put is used for callId; with a null value org.json drops the key, just as putOpt
            // would.
            tempObj.put("callId", callId);
            tempObj.putOpt("cseqId", cseqId);
            params = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "ringCall", e);
        }
        if (TextUtils.isEmpty(params)) {
            // Null-checked, like hangupCall, so ringing can be reported without a callback.
            if (delCallback != null) {
                delCallback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendGroupCallSignalInfo(callId, callId, "ringCall", params, delCallback);
    }

    /**
     * Registers the receiver for incoming signals; outbound sends go through sendMessageMethod
     * instead. The method is looked up on every call rather than cached.
     */
    public void setCallSignalListener(CallSignalListener listener) {
        CallReportUtil.libTask("GroupCallSignal", "listener", listener);
        try {
            Method method =
                    Class.forName(className)
                            .getDeclaredMethod(
                                    "setGroupCallSignalListener",
                                    GroupCallListener.GroupCallSignalListener.class);
            method.setAccessible(true);
            // The listener is passed where a GroupCallSignalListener is declared; if it is not
            // one, invoke throws and the catch below only reports it, so no error reaches the
            // caller.
            method.invoke(rongCoreClient, listener);
            CallReportUtil.libRes("GroupCallSignal", "listener", listener);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are reported with the listener itself as a value; the method returns
            // normally either way.
            CallReportUtil.libErrorNotSplit(
                    "GroupCallSignal",
                    "listener|desc",
                    listener,
                    e);
        }
    }
}
