/*
 * Static helpers for the call library. They copy call sessions, map end reasons, and decide which
 * error codes are worth retrying. Other helpers enqueue signalling retries through RetryClient and
 * turn user-status and media-switch signalling into numbered messages on an
 * AbstractCallEngineImpl. dialogDownCall parses a downstream JSON payload and passes it to
 * receivedSwitchMediaType. The retry helpers first check ignoreIMStatus and enqueue nothing while
 * the IM connection is in a terminal state. saveCallId and deleteCallId share one
 * SharedPreferences JSON array of call IDs, keyed per current IM user.
 */
package cn.rongcloud.calllib.utils;

import android.text.TextUtils;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallConfigImpl;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.work.HangupCallWork;
import cn.rongcloud.calllib.retry.work.SwitchMediaTypeWork;
import cn.rongcloud.calllib.retry.work.SysStatusUpWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.dx.prilalia.rong.fragment.FragmentHelpers;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallUtils {

    public static final long MILLISECONDS_MAX = 1000;
    /**
     * 0.5s 代表500ms
     */
    public static final long MAX_LEGAL_ROUND_TRIP_TIME = 500;
    /**
     * 0.2s 代表200ms
     */
    public static final long MILLISECONDS_MIN = 200;
    /**
     * Retry schedule returned by retryTimeInterval and given to every retry strategy built in this
     * class. It has eighteen entries, all 2 except a leading 0 and a 15 in the tenth slot.
     */
    private static final int[] TIME_INTERVAL_ARRAY = new int[]{0, 2, 2, 2, 2, 2, 2, 2, 2, 15, 2, 2, 2, 2, 2, 2, 2, 2};
    /**
     * Nine-entry schedule returned only through retryGetServerTimeStampTimeInterval; none of the
     * retry helpers below use it.
     */
    private static final int[] TIME_INTERVAL_ARRAY_GET_SERVER_CURRENT_TIME_STAMP = new int[]{0, 2, 2, 2, 2, 2, 2, 2, 2};

    public static String randomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Each call yields a fresh random UUID string in the standard 36-character hyphenated form, so
     * two calls never share an ID in practice.
     */
    public static String makeCallId() {
        return randomUUID();
    }

    /**
     * Builds a new CallSessionImpl from the getters of the given session. Each participant is
     * rebuilt as a new RCCallUserImpl, so the returned user list is a separate list. A null
     * session is logged and replaced by an empty CallSessionImpl instead of returning null.
     */
    public static RCRTCRongCallSession copyCallSession(RCRTCRongCallSession rcCallSession) {
        if (rcCallSession == null) {
            CallReportUtil.libError("getCallSession", "desc", "copyCallSession().session is empty");
            return new CallSessionImpl();
        }
        // The copied user list stays empty when the source has no users, so callers always receive
        // a list rather than null.
        List<RCCallUser> list = new ArrayList<>();
        if (rcCallSession.getCallUsers() != null) {
            for (RCCallUser user : rcCallSession.getCallUsers()) {
                list.add(new RCCallUserImpl(user.getUserId(),
                        user.getUserSessionStatus(),
                        user.getEndCallReason(), user.getTargetInfo()));
            }
        }
        // A missing session status is passed on as -1, which marks "no status" in the copy.
        int status = -1;
        if (rcCallSession.getCallSessionStatus() != null) {
            status = rcCallSession.getCallSessionStatus().getValue();
        }
        return new CallSessionImpl(
                rcCallSession.getCallId(),
                rcCallSession.getInviteUser(),
                rcCallSession.getCallType().getValue(),
                rcCallSession.getMediaType().getValue(),
                rcCallSession.getSecretChat(),
                rcCallSession.getExtra(),
                list,
                rcCallSession.getCallingUserId(),
                rcCallSession.isFromPush(),
                status,
                rcCallSession.getCallStartTime(),
                rcCallSession.getCallFirstFrameTime(),
                rcCallSession.getStartCallLocalTime(),
                rcCallSession.getActiveCallLocalTime(),
                rcCallSession.getEnCallLocalTime(),
                rcCallSession.isSelfHangup(),
                rcCallSession.getSyncData());
    }

    /**
     * Returns true only for NONE, IDLE, ENDED and ERROR. Every other status, such as an active or
     * ringing one, counts as an ongoing call.
     */
    public static boolean callEnded(RCCallSessionStatus callSessionStatus) {
        switch (callSessionStatus) {
            case NONE:
            case IDLE:
            case ENDED:
            case ERROR:
                return true;
        }
        return false;
    }

    /**
     * Reads the "extra" field from a JSON object string. For example, {"extra":"abc"} gives "abc",
     * and a missing key gives "" through optString. Malformed input is logged and also gives "",
     * so callers cannot tell failure from an empty extra.
     */
    public static String parseExtra(String extraJson) {
        try {
            JSONObject object = new JSONObject(extraJson);
            return object.optString("extra");
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder("parseExtra()->exception: ");
            CallReportUtil.libError("CallProcessLog", "desc", CallUtils2.appendExceptionMessage(e, builder));
        }
        return "";
    }

    /**
     * Translates a local failure reason into its REMOTE_ counterpart, for example JOIN_RTC_ERROR
     * becomes REMOTE_JOIN_RTC_ERROR. Ten reasons are mapped this way, and any other reason,
     * including those already remote, is returned unchanged.
     */
    public static RCCallReason convertCallReason(RCCallReason originalReason) {
        switch (originalReason) {
            case JOIN_RTC_ERROR:
                return RCCallReason.REMOTE_JOIN_RTC_ERROR;
            case PUBLISH_ERROR:
                return RCCallReason.REMOTE_PUBLISH_ERROR;
            case SUBSCRIBE_ERROR:
                return RCCallReason.REMOTE_SUBSCRIBE_ERROR;
            case ACCEPT_CARRIER:
                return RCCallReason.REMOTE_ACCEPT_CARRIER;
            case KICKED_BY_SERVER:
                return RCCallReason.REMOTE_KICKED_BY_SERVER;
            case CONNECTION_ERROR:
                return RCCallReason.REMOTE_CONNECTION_ERROR;
            case LOGOUT:
                return RCCallReason.REMOTE_LOGOUT;
            case OTHER_CLIENT_LOGIN:
                return RCCallReason.REMOTE_OTHER_CLIENT_LOGIN;
            case OTHER_JOINED_RTC:
                return RCCallReason.REMOTE_OTHER_JOINED_RTC;
            case OTHER_CLIENT_IN_RTC:
                return RCCallReason.REMOTE_OTHER_CLIENT_IN_RTC;
        }
        return originalReason;
    }

    /**
     * True for the listed IM core network, socket and timeout codes, the RTC HTTP, network,
     * signal-server, IM and HTTP-timeout codes, and the raw code 41000. Any other code, including
     * success, means the failure is not retried.
     */
    public static boolean needRetry(int errorCode) {
        if (errorCode == IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID.getValue()
                || errorCode == IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.getValue()
                || errorCode == IRongCoreEnum.CoreErrorCode.RC_MSG_RESP_TIMEOUT.getValue()
                || errorCode == IRongCoreEnum.CoreErrorCode.RC_SOCKET_DISCONNECTED.getValue()
                || errorCode == IRongCoreEnum.CoreErrorCode.RC_MSG_SEND_FAIL.getValue()
                || errorCode == IRongCoreEnum.CoreErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE.getValue()
                || errorCode == RTCErrorCode.RongRTCCodeHttpError.getValue()
                || errorCode == RTCErrorCode.RongRTCCodeNetworkUnavailable.getValue()
                || errorCode == RTCErrorCode.RongRTCCodeSignalServerNotConnect.getValue()
                || errorCode == RTCErrorCode.RongRTCCodeIMError.getValue()
                || errorCode == RTCErrorCode.RongRTCCodeHttpTimeoutError.getValue()
                || errorCode == 41000) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the caller's extra together with the current IM user ID, for example
     * {"userId":"u1","extra":""} when extra is null. With no logged-in user it logs and returns
     * the empty object "{}", with no extra field at all.
     */
    public static String getExtraJSON(String extra) {
        JSONObject eventJson = new JSONObject();
        String userId = RongCoreClient.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            CallReportUtil.libError("GroupCallSignal", "desc", "getExtraJSON().currentUserId is empty");
        } else {
            try {
                eventJson.putOpt("userId", userId);
                String realExtra = "";
                if (extra != null) {
                    realExtra = extra;
                }
                eventJson.putOpt("extra", realExtra);
            } catch (Exception e) {
                CallReportUtil.libError("GroupCallSignal", "desc", CallUtils2.appendExceptionMessage(e, FragmentHelpers.printStackTraceToBuilder("getExtraJSON().Exception: ", e)));
            }
        }
        return eventJson.toString();
    }

    /**
     * Reports whether the IM connection is in a state where sending signalling is pointless:
     * signed out, blocked, kicked by another client, timed out, proxy unavailable, or user
     * abandoned. A null status returns false without logging. Every other status is logged through
     * libError, even when the result is false.
     */
    public static boolean ignoreIMStatus() {
        boolean ignore = false;
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus status = RongCoreClient.getInstance().getCurrentConnectionStatus();
        if (status == null) {
            return false;
        }
        switch (status) {
            case SIGN_OUT:
            case CONN_USER_BLOCKED:
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
            case TIMEOUT:
            case CONNECTION_STATUS_PROXY_UNAVAILABLE:
            case USER_ABANDON:
                ignore = true;
                break;
        }
        CallReportUtil.libError("CallProcessLog", "desc", "ignoreIMStatus().getCurrentConnectionStatus : " + status.name());
        return ignore;
    }

    /**
     * Returns the shared static array rather than a copy, so a caller that writes into it changes
     * the schedule for every later retry.
     */
    public static int[] retryTimeInterval() {
        return TIME_INTERVAL_ARRAY;
    }

    public static int[] retryGetServerTimeStampTimeInterval() {
        return TIME_INTERVAL_ARRAY_GET_SERVER_CURRENT_TIME_STAMP;
    }

    /**
     * Allocates a new four-entry schedule on each call, so callers may modify it freely.
     */
    public static int[] retryTimeInterval_3_times() {
        return new int[]{0, 2, 4, 6};
    }

    /**
     * Queues a SysStatusUpWork on the default RetryClient queue with the standard schedule. The
     * workTag serves both as the work's own tag and as the strategy tag. Nothing is queued while
     * ignoreIMStatus is true.
     */
    public static void retrySysStatusUpWork(String callId, String inviterId, RCCallReason reason, boolean isFinalAction, String workTag) {
        if (ignoreIMStatus()) {
            return;
        }
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new SysStatusUpWork(callId, inviterId, reason, isFinalAction, workTag))
                .setTag(workTag)
                .setTimeInterval(retryTimeInterval())
                .build();
        RetryClient.getInstance().enqueue(strategy);
    }

    /**
     * 上行切换媒体类型信令推送
     */
    public static void retrySwitchMediaType(String callId, String targetId, String dialogRequestType, String workTag, IRCCallResultDataCallback<String> resultCallback) {
        if (ignoreIMStatus()) {
            return;
        }
        // Same pattern as retrySysStatusUpWork: resultCallback goes to SwitchMediaTypeWork, and
        // the strategy is tagged with workTag.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new SwitchMediaTypeWork(callId, targetId, dialogRequestType, workTag, resultCallback)).setTag(workTag).setTimeInterval(retryTimeInterval()).build();
        RetryClient.getInstance().enqueue(strategy);
    }

    /**
     * 上行挂断呼叫项 (带重试机制）
     */
    public static void retryHangupWork(String callId, String userId, RCCallReason reason, String dialogRequestType, CallExtension extension) {
        // Skipping here also means the hangup signal is never sent while IM is signed out, kicked
        // or similarly stopped.
        if (ignoreIMStatus()) {
            return;
        }
        // Unlike the other retry helpers, the strategy is tagged with dialogRequestType rather
        // than a work tag. It runs through enqueueOnNewThread on a thread named
        // "callEndTaskThread" instead of the shared queue.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new HangupCallWork(callId, userId, reason, dialogRequestType, extension)).setTag(dialogRequestType).setTimeInterval(CallUtils.retryTimeInterval()).build();
        RetryClient.getInstance().enqueueOnNewThread(strategy, "callEndTaskThread", true);
    }

    /**
     * 本地用户状态变化后，按挂断原因或用户状态分发处理
     */
    public static void localUserStatusChange(AbstractCallEngineImpl callEngine, String callId, RCCallUserImpl currentCallUser) {
        if (currentCallUser == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "localUserStatusChange(). currentCallUser is empty");
            return;
        }
        // The user is logged before the engine null check, so the state is recorded even when no
        // engine can act on it.
        CallReportUtil.libStatus("CallProcessLog", "currentCallUser|desc", currentCallUser.toString(), "localUserStatusChange()");
        if (callEngine == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "localUserStatusChange().AbstractCallEngineImpl is empty");
            return;
        }
        switch (currentCallUser.getEndCallReason()) {
            case OTHER_CLIENT_CALLING:
                callEngine.sendMessage(20038, callId);
                break;
            case ACCEPT_BY_OTHER_CLIENT:
                sendReceiveOtherClientAcceptEvent(callEngine, callId, currentCallUser.getUserId());
                break;
            case BOUNDARY_ENDED:
                callEngine.sendMessage(20067, callId);
                break;
            default:
                switch (currentCallUser.getUserSessionStatus()) {
                    case NONE:
                    case IDLE:
                    case BUSY_LINE_RINGING:
                    case BUSY_LINE_WAIT:
                    case ENDED:
                    case NO_ANSWER:
                    case MISSED:
                    case CANCELED:
                    case DECLINED:
                    case ERROR:
                        // This branch returns directly, so the closing "processed" log is written
                        // only for the three end-reason cases.
                        callEngine.sendMessage(20055, callId, currentCallUser.getUserSessionStatus().getValue(), currentCallUser.getEndCallReason());
                        return;
                    default:
                        return;
                }
        }
        // Reached only after one of the three end-reason branches has run.
        CallReportUtil.libStatus("CallProcessLog", "desc", "the system status is processed");
    }

    /**
     * 推送其他端已接听事件
     */
    public static void sendReceiveOtherClientAcceptEvent(AbstractCallEngineImpl callEngine, String callId, String userId) {
        if (callEngine == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "sendReceiveOtherClientAcceptEvent().mCallClient is empty");
            return;
        }
        // The caller's userId is passed along so the engine knows which account accepted on the
        // other device.
        callEngine.sendMessage(20048, callId, userId);
    }

    /**
     * 推送用户状态变化事件
     */
    public static void sendReceiveUserStatusChangeEvent(AbstractCallEngineImpl callEngine, String callId, String userId, int status, RCCallReason reason, boolean isFinalUser) {
        if (callEngine == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "sendReceiveUserStatusChangeEvent().mCallClient is empty");
            return;
        }
        // All six arguments are forwarded unchanged to message 10022. This helper only adds the
        // null-engine check and its log.
        callEngine.sendMessage(10022, callId, userId, status, reason, isFinalUser);
    }

    /**
     * 本地事件处理
     */
    public static void sendReceiveStartCallEvent(AbstractCallEngineImpl callEngine, String callId, InviteUserInfoImpl callInviteUserInfo, int callType, int mediaType, RCSecretChat secretChat, String extra, List<RCCallUser> callUserList, String callingUserId, boolean isFromPush, int statusIn, String syncData) {
        if (callEngine == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "sendReceiveStartCallEvent().AbstractCallEngineImpl is empty");
            return;
        }
        // 非推送来源直接通知；推送来源仅在 IM 未连接且无当前会话时通知
        if (shouldNotifyCallSession(callEngine, isFromPush)) {
            callEngine.sendMessage(10019, callId, callInviteUserInfo, callType, mediaType, secretChat, extra, callUserList, callingUserId, isFromPush, statusIn, syncData);
        }
    }


    /**
     * 刷新secretChat
     * 按是否密聊开启或关闭视频、音频的加密
     */
    public static void updateRCConfigSecretChat(CallSessionImpl currentCallSession, RCCallConfig callConfig, String methodName) {
        // Only the config object is changed; the session itself is read and never modified.
        RCSecretChat rcSecretChat;
        if (currentCallSession == null) {
            CallReportUtil.libError("groupCallInnerError", "methodName|desc", methodName, "CallSessionImpl is empty");
            return;
        }
        rcSecretChat = currentCallSession.getSecretChat();
        if (rcSecretChat == null) {
            CallReportUtil.libError("groupCallInnerError", "methodName|desc", methodName, "RCSecretChat is empty");
            return;
        }
        // The secret-chat flag sets both audio and video encryption, so the two are always enabled
        // or disabled together.
        boolean isSnSExclusiveSecretChat = rcSecretChat.isSecretChat();
        CallConfigImpl configImpl;
        // A null config is replaced by a newly built default config, which exists only inside this
        // method.
        if (callConfig == null) {
            configImpl = (CallConfigImpl) RCCallConfig.Builder.create().build();
        } else {
            // The cast requires the supplied RCCallConfig to be a CallConfigImpl; any other
            // implementation throws ClassCastException here.
            configImpl = (CallConfigImpl) callConfig;
        }
        configImpl.enableAudioEncryption(isSnSExclusiveSecretChat);
        configImpl.enableVideoEncryption(isSnSExclusiveSecretChat);
    }

    /**
     * 处理下行弹窗信令（切换媒体类型）
     */
    public static void dialogDownCall(AbstractCallEngineImpl callEngine, String dialogDownCallJson) {

        //切换媒体类型信令
        int dialogType = -1;//1 是切换媒体类型
        // cache stays null only when parsing fails, and that path leaves dialogType at -1 and
        // returns below. So receivedSwitchMediaType always receives a parsed object.
        JSONObject cache = null;
        try {
            cache = new JSONObject(dialogDownCallJson);
            // optInt gives 0 when "dialogType" is missing, which is also rejected by the check
            // below.
            dialogType = cache.optInt("dialogType");
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall()." + e);
        }
        if (1 != dialogType) {
            CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). dialogType is not a media switch");
            return;
        }
        // 收到切换媒体类型信令
        receivedSwitchMediaType(callEngine, cache);

    }

    /**
     * 收到切换媒体类型信令
     */
    private static void receivedSwitchMediaType(AbstractCallEngineImpl callEngine, JSONObject cache) {
        // Expects a payload with callId, dialogType, action, transactionId, promoterId and an
        // optional extraKeyVal object holding mediaType and reason. A "request" action asks the
        // engine to handle an incoming switch request. Otherwise the payload is treated as a
        // response and goes through the two filters and reason mapping below.
        if (callEngine == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "receivedSwitchMediaType().mCallClient is empty");
            return;
        }
        String callId = cache.optString("callId");
        int dialogType = cache.optInt("dialogType");
        String action = cache.optString("action");
        String dialogRequestID = cache.optString("transactionId");
        String operaterId = cache.optString("promoterId");
        JSONObject extraJson = cache.optJSONObject("extraKeyVal");
        // Without extraKeyVal, mediaType stays -1 and the reason stays "", and that empty reason
        // later falls to the unknown-reason branch.
        int mediaType = -1;
        String result = "";
        if (extraJson != null) {
            mediaType = extraJson.optInt("mediaType");
            result = extraJson.optString("reason");
        }

        // The type is checked again because this method reads its own fields from the object,
        // independent of the caller's check.
        if (1 != dialogType) {
            CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). dialogType is not a media switch");
            return;
        }
        if (TextUtils.equals(action, "request")) {
            //收到切换媒体的请求信令
            callEngine.sendMessage(10039, operaterId, dialogRequestID, mediaType, callId);

        } else {
            //收到切换媒体的响应信令
            String currentUserId = IMManager.getInstance().getCurrentUserId();
            // Our own cancellation needs no handling here, so a cancel notice sent by the current
            // user is dropped. A cancel sent by the other party still passes on.
            if (TextUtils.equals(currentUserId, operaterId) && TextUtils.equals(result, "cancel")) {
                //排除自身主动取消切换媒体的情况
                CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). the local cancel action is not processed");
                return;
            }
            // Any action other than "request" or "notice" is dropped here. In particular, the
            // current user's own cancel never reaches this check.
            if (!TextUtils.equals(action, "notice")) {
                //排除非通知执行处理
                CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). action is not notice");
                return;
            }
            // The reason string becomes an intermediate code that selects the engine message. For
            // example, action "notice" with reason "timeout" gives resultCode 2 and dispatches
            // message 10065 with the promoter, transaction ID, media type and call ID.
            int resultCode;
            switch (result) {
                case "accept":
                    resultCode = 0;
                    break;
                case "cancel":
                    resultCode = 1;
                    break;
                case "timeout":
                    resultCode = 2;
                    break;
                case "refuse":
                    resultCode = 3;
                    break;
                // Any unrecognised reason, including the empty string left when extraKeyVal is
                // missing, is logged and not dispatched.
                default:
                    resultCode = -1;
            }
            switch (resultCode) {
                case 0:
                    callEngine.sendMessage(10040, operaterId, dialogRequestID, mediaType, callId);
                    break;
                case 1:
                    callEngine.sendMessage(10037, operaterId, dialogRequestID, mediaType, callId);
                    break;
                case 2:
                    callEngine.sendMessage(10065, operaterId, dialogRequestID, mediaType, callId);
                    break;
                case 3:
                    callEngine.sendMessage(10041, operaterId, dialogRequestID, mediaType, callId);
                    break;
                default:
                    CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). unknown notice reason: " + result);
                    break;
            }
        }
    }

    /**
     * Adds callId to the JSON array stored under the per-user key, keeping a record of calls that
     * have not been marked finished. Duplicates are not added. For example, a stored ["a"] becomes
     * ["a","b"] after saving "b", while saving "a" again writes nothing.
     */
    public static void saveCallId(String callId) {
        CallReportUtil.libTask("endUserAbnormalCalls", "callId|desc", callId, "saveCallId");
        if (TextUtils.isEmpty(callId)) {
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId().callId is empty");
            return;
        }
        String key = getDidNotEndTheCallNormallyKey();
        String didNotEndNormally = SharedPreferencesUtils.getInstance().getString(key);
        CallReportUtil.libStatus("endUserAbnormalCalls", "key|didNotEndNormally|desc", key, didNotEndNormally, "saveCallId");
        // 如果为空则以当前ID构建初始数据
        String newDataStr = "";
        if (TextUtils.isEmpty(didNotEndNormally)) {
            JSONArray newData = new JSONArray();
            newData.put(callId);
            newDataStr = newData.toString();
        } else {
            try {
                JSONArray objects = new JSONArray(didNotEndNormally);
                int index = -1;
                // 查询索引
                for (int i = 0; i < objects.length(); i++) {
                    String rawData = objects.getString(i);
                    if (TextUtils.equals(rawData, callId)) {
                        index = i;
                        break;
                    }
                }
                // 未找到时则追加
                if (index == -1) {
                    objects.put(callId);
                    newDataStr = objects.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CallReportUtil.libError("endUserAbnormalCalls", "desc", "saveCallId()" + e);
            }
        }
        CallReportUtil.libRes("endUserAbnormalCalls", "key|value|desc", key, newDataStr, "saveCallId");
        if (TextUtils.isEmpty(newDataStr)) {
            return;
        }
        SharedPreferencesUtils.getInstance().put(key, newDataStr);
    }

    /**
     * Removes the first matching entry from the stored array. Removing the last ID writes "[]"
     * rather than clearing the key, because "[]" is not empty. An unknown ID or an unreadable
     * stored value leaves the preference untouched.
     */
    public static void deleteCallId(String callId) {
        CallReportUtil.libTask("endUserAbnormalCalls","callId|desc", callId, "deleteCallId");
        if (TextUtils.isEmpty(callId)) {
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId().callId is empty");
            return;
        }
        String key = getDidNotEndTheCallNormallyKey();
        String didNotEndNormally = SharedPreferencesUtils.getInstance().getString(key);
        CallReportUtil.libStatus("endUserAbnormalCalls", "didNotEndNormally|key|desc", didNotEndNormally, key , "deleteCallId");
        if (TextUtils.isEmpty(didNotEndNormally)) {
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId().didNotEndNormally is empty");
            return;
        }
        try {
            // 删除数据
            JSONArray objects = new JSONArray(didNotEndNormally);
            int index = -1;
            for (int i = 0; i < objects.length(); i++) {
                String rawData = objects.getString(i);
                if (TextUtils.equals(rawData, callId)) {
                    index = i;
                    break;
                }
            }
            String putDataStr = "";
            if (index != -1) {
                // At most one entry is removed, because the search loop stops at the first match;
                // saveCallId never stores duplicates anyway.
                objects.remove(index);
                putDataStr = objects.toString();
            }
            CallReportUtil.libRes("endUserAbnormalCalls", "key|value|desc", key , putDataStr, "deleteCallId");

            if (TextUtils.isEmpty(putDataStr)) {
                return;
            }
            SharedPreferencesUtils.getInstance().put(key, putDataStr);

        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId()" + e);
        }
    }

    /**
     * The key embeds the current IM user ID, so each account keeps its own list, and saves and
     * deletes must run while the same user is logged in.
     */
    public static String getDidNotEndTheCallNormallyKey() {
        return "didNotEndTheCallNormally_" + IMManager.getInstance().getCurrentUserId();
    }

    /**
     * Example: a push-originated call while IM is CONNECTED returns false, so
     * sendReceiveStartCallEvent drops the start event. A push-originated call while IM is not
     * connected notifies only when the engine has no current session.
     */
    private static boolean shouldNotifyCallSession(AbstractCallEngineImpl callEngine, boolean isFromPush) {
        return !isFromPush || (IMManager.getInstance().getCurrentIMConnectionStatus() != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED && callEngine.getCurrentCallSession() == null);
    }

    /**
     * Routes audio to the earpiece for AUDIO and for a null type, and to the speaker for VIDEO.
     * Any other media type leaves the current speaker setting unchanged.
     */
    public static void speakerPreControl(RCRTCMediaType mediaType) {
        if (mediaType == null) {
            RTCManager.getInstance().enableSpeaker(false);
            return;
        }
        switch (mediaType) {
            case AUDIO://音频
                RTCManager.getInstance().enableSpeaker(false);
                break;
            case VIDEO://视频
                RTCManager.getInstance().enableSpeaker(true);
                break;
        }
    }

    /**
     * Returns a new list of the same size and order in which every RCCallCameraOutputStream is
     * replaced by the default video stream from RTCManager. Every other stream is kept as it is.
     * The wildcard input list is widened to a plain List<RCRTCOutputStream> this way without
     * casting it.
     */
    public static List<RCRTCOutputStream> defaultStreamClassCast(List<? extends RCRTCOutputStream> originalStreamList) {
        List<RCRTCOutputStream> list = new ArrayList<>(originalStreamList.size());
        for (RCRTCOutputStream stream : originalStreamList) {
            if (stream instanceof RCCallCameraOutputStream) {
                list.add(RTCManager.getInstance().getDefaultVideoStream());
            } else {
                list.add(stream);
            }
        }
        return list;
    }

}
