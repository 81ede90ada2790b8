/*
 * Gives process-wide singleton access to call signaling, and each method hands its work to one
 * SignalWrapper owned by the instance. Most methods pass their arguments through unchanged,
 * sometimes under a different wrapper method name such as hangupCall, upCallLogReaded,
 * queryUserHasCall or queryCallSession. reportFirstFrame builds a JSON payload before sending and
 * fails early through the callback if it cannot be built. getServerCurrentTimeStamp fills in the
 * current user id from IMManager. Results come back asynchronously through the callback given to
 * each method.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallSignalManager {

    /**
     * The instance is created when Holder is first loaded, which happens on the first getInstance
     * call. The JVM's class initialization makes that creation happen only once across threads.
     */
    public static class Holder {
        static CallSignalManager instance = new CallSignalManager();

        private Holder() {}
    }

    public static CallSignalManager getInstance() {
        return Holder.instance;
    }

    /**
     * One wrapper serves the singleton's whole lifetime. So a listener set through
     * setCallSignalListener is the one that wrapper holds for every later signaling call.
     */
    @NonNull private final SignalWrapper mSignalWrapper = new SignalWrapper();

    /**
     * Only forwards the listener. Storing it and replacing an earlier one are the wrapper's
     * concern.
     */
    public void setCallSignalListener(CallSignalListener listener) {
        mSignalWrapper.setCallSignalListener(listener);
    }

    public void startSingleCall(
            @NonNull String channelId,
            @NonNull String identifier,
            @NonNull RCStartCallConfig rcStartCallConfig,
            @Nullable String extra,
            @NonNull RCUserData calleeId,
            int startMediaType,
            @Nullable RCSecretChat secretChat,
            @Nullable CallExtension callExtension,
            @NonNull IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.startSingleCall(
                channelId,
                identifier,
                rcStartCallConfig,
                extra,
                calleeId,
                startMediaType,
                secretChat,
                callExtension,
                callback);
    }

    /**
     * The parameter order differs from startSingleCall: callExtension comes before secretChat here
     * and is forwarded in that same order. Swap them carefully when changing either signature.
     */
    public void startGroupCall(
            @NonNull String channelId,
            @NonNull String identifier,
            @NonNull RCStartCallConfig rcStartCallConfig,
            @Nullable String extra,
            @Nullable List<RCUserData> inviteUserData,
            int startMediaType,
            @Nullable CallExtension callExtension,
            @Nullable RCSecretChat secretChat,
            @NonNull IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.startGroupCall(
                channelId,
                identifier,
                rcStartCallConfig,
                extra,
                inviteUserData,
                startMediaType,
                callExtension,
                secretChat,
                callback);
    }

    /**
     * activeId is passed through untouched. This layer does no validation of any argument.
     */
    public void acceptCall(
            String callId,
            String identifier,
            String activeId,
            IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.acceptCall(callId, identifier, activeId, callback);
    }

    public void ringCall(
            String callId, String identifier, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.ringCall(callId, identifier, callback);
    }

    public void joinCall(
            String callId, String identifier, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.joinCall(callId, identifier, callback);
    }

    public void statusUpCall(
            String callId,
            String identifier,
            RCCallUserSessionStatus status,
            IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.statusUpCall(callId, identifier, status, callback);
    }

    public void sysStatusUp(
            String callId,
            String identifier,
            RCCallReason callReason,
            boolean showMiss,
            IRCCallResultDataCallback<String> callback) {
        // showMiss and callReason go to the wrapper as given. This layer does not derive or check
        // them.
        mSignalWrapper.sysStatusUp(callId, identifier, callReason, showMiss, callback);
    }

    public void hangUpCall(
            @NonNull String callId,
            @NonNull String userId,
            int mediaType,
            @Nullable CallExtension callExtension,
            @NonNull IRCCallResultDataCallback<String> callback) {
        // The public name hangUpCall maps to the wrapper's hangupCall. mediaType and the optional
        // extension are forwarded unchanged.
        mSignalWrapper.hangupCall(
                callId,
                userId,
                mediaType, callExtension,
                callback);
    }

    public void cleanCurrentUserCallRecords(
            String userId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.cleanCurrentUserCallRecords(userId, callback);
    }

    public void deleteCallLog(
            String userId, List<String> callIds, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.deleteCallLog(userId, callIds, callback);
    }

    public void getCallStatus(String userId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.getCallStatus(userId, callback);
    }

    public void getCurrentUserHasCall(
            String userId, IRCCallResultDataCallback<RCHasCallStatus> callback) {
        // Maps to the wrapper's queryUserHasCall, with the result typed as RCHasCallStatus.
        mSignalWrapper.queryUserHasCall(userId, callback);
    }

    public void getCurrentUserHasNotEndedCallRecords(
            String userId, IRCCallResultDataCallback<List<RCNotEndedCallRecord>> callback) {
        mSignalWrapper.getCurrentUserHasNotEndedCallRecords(userId, callback);
    }

    public void syncCallLog(
            String userId,
            long timeStamp,
            int count,
            int syncCustomCallRecords,
            IRCCallResultDataCallback<RCCallRecord> callback) {
        mSignalWrapper.syncCallLog(userId, timeStamp, count, syncCustomCallRecords, callback);
    }

    public void reportLastReadCall(String authKey, String serverAuth, String messageUId, IRCCallResultCallback callback) {
        // Maps to the wrapper's upCallLogReaded, passing both auth values and the message UId in
        // order.
        mSignalWrapper.upCallLogReaded(authKey, serverAuth, messageUId, callback);
    }

    public void endUserAbnormalCalls(String userId, List<String> groupIds, boolean isSingleUser, IRCCallResultCallback callback) {
        mSignalWrapper.endUserAbnormalCalls(userId, groupIds, isSingleUser, callback);
    }

    public void getCallSession(@NonNull String curCallId,
                               @NonNull IRCCallResultDataCallback<RCRTCRongCallSession> callback) {
        // Maps to the wrapper's queryCallSession, which delivers an RCRTCRongCallSession.
        mSignalWrapper.queryCallSession(curCallId, callback);
    }

    public void getCallTimeInfo(@NonNull String callId,
                                 @NonNull IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.getCallTimeInfo(callId, callback);
    }

    public void reportFirstFrame(@NonNull String callId,
                                  @NonNull String userId , long eventUpCallbackTime,
                                  @NonNull IRCCallResultDataCallback<String> callback) {
        // Stays empty only if building the JSON throws. It is then used below as the failure flag.
        String eventUpCallExtra = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // For example, an eventUpCallbackTime of 1500 gives the payload
            // {"streamReadyTime":1500}.
            jsonObject.putOpt("streamReadyTime" , eventUpCallbackTime);
            eventUpCallExtra = jsonObject.toString();
        } catch (JSONException e) {
            CallReportUtil.libError("GroupCallSignal" , "signalName|desc" , "eventUpCall" , e);
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(eventUpCallExtra)) {
            // On failure only the callback is told, with JSON_EXCEPTION, and no signal is sent.
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
        }else {
            // Sends the JSONObject itself, not the string built above. The send uses the
            // REPORT_FIRST_FRAME event type and the local clock read at the time of sending.
            mSignalWrapper.eventUpCall(callId, userId, EventUpCallType.REPORT_FIRST_FRAME.getValue(), jsonObject, System.currentTimeMillis(), callback);
        }
    }

    public void getServerCurrentTimeStamp(@NonNull IRCCallResultDataCallback<Long> callback) {
        // The user id is read from IMManager each time this is called, so it reflects whoever is
        // logged in at that moment.
        mSignalWrapper.getServerCurrentTimeStamp(
                IMManager.getInstance().getCurrentUserId(), callback);
    }

    public void switchMediaType(@NonNull String callId, @NonNull String userId,
                                 @NonNull String mediaTypeExtra,
                                 @NonNull IRCCallResultDataCallback<String> callback) {
        // mediaTypeExtra is forwarded as an opaque string. This layer does not parse or check it.
        mSignalWrapper.switchMediaType(callId, userId ,mediaTypeExtra,  callback);
    }

    public void inviteCall(@NonNull String callId, @NonNull String userId,
                           @NonNull List<RCUserData> inviteUserIds,
                           @Nullable CallExtension callExtension,
                           @NonNull IRCCallResultDataCallback<String> callback) {
        // The invitee list and optional extension go straight to the wrapper's inviteCall.
        mSignalWrapper.inviteCall(callId, userId ,inviteUserIds, callExtension, callback);
    }

    public void getDownDataBySeqId(@NonNull String groupId, @NonNull String downCallDataSeqId,
                                   @NonNull IRCCallResultDataCallback<String> callback) {
        // Fetches downlink data for a group by sequence id. The result comes back as a string
        // through the callback.
        mSignalWrapper.getDownDataBySeqId(groupId, downCallDataSeqId, callback);
    }

    public void queryUserSupport(@NonNull String callId , @NonNull String userId,
                                 @NonNull IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.queryUserSupport(callId, userId, callback);
    }

    public void querySingleCallPreParams(@NonNull String callId, @NonNull String userId,
                                          @NonNull IRCCallResultDataCallback<RCSingleCallPreParams> callback) {
        // Result is delivered as RCSingleCallPreParams rather than a raw string.
        mSignalWrapper.querySingleCallPreParams(callId, userId, callback);
    }

    public void reportDownDataAck(@NonNull String callId, @NonNull String downDataSeqId,
                                   @NonNull IRCCallResultCallback callback) {
        // Acknowledges a downlink data sequence id for a call. Only success or failure is
        // reported.
        mSignalWrapper.reportDownDataAck(callId, downDataSeqId, callback);
    }
}
