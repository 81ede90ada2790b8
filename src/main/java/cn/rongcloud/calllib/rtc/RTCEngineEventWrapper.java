/*
 * Turns RTC engine callbacks into integer-coded event messages for the call engine, with each
 * callback's arguments passed along through sendMessage. Kick notifications also map the engine's
 * kicked reason, or a reason code parsed from the kick extra JSON, to an RCCallReason, and only
 * then post an event. All posts go through one guarded helper, so a null call engine makes each
 * callback log an error and send nothing.
 */
package cn.rongcloud.calllib.rtc;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class RTCEngineEventWrapper extends IRCRTCEngineEventListener {

    /**
     * May be null, because the constructor does not check it. sendMessage checks it before each
     * post.
     */
    private final AbstractCallEngineImpl mCallClient;

    public RTCEngineEventWrapper(AbstractCallEngineImpl callClient) {
        mCallClient = callClient;
    }

    @Override
    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason){
        // Forwards an empty extra, so the JSON parse is skipped and only the switch on
        // kickedReason picks the event.
        onKicked(roomId, kickedReason, "");
    }

    @Override
    public void onKicked(
            String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason, String kickExtra) {
        super.onKicked(roomId, kickedReason, kickExtra);
        CallReportUtil.libStatus("CallProcessLog" , "kickedReason|roomId|kickExtra" , kickedReason.name() ,
                roomId , kickExtra);
        // -1 means no event. Kicked reasons that fall to the default branch leave it at -1, and
        // nothing is posted.
        int messageValue = -1;
        RCCallReason sysStatus = RCCallReason.NONE;
        if (!TextUtils.isEmpty(kickExtra)) {
            try {
                JSONObject jsonObject = new JSONObject(kickExtra);
                // A missing kickReasonCode key gives -1, which is passed to RCCallReason.valueOf
                // unchanged.
                int callReason = jsonObject.optInt("kickReasonCode", -1);
                sysStatus = RCCallReason.valueOf(callReason);
            } catch (JSONException e) {
                // Malformed extra JSON is only logged. sysStatus stays NONE, so control falls
                // through to the kicked-reason switch.
                CallReportUtil.libError("CallProcessLog" , "desc" , "RTConKickedException : " + e.getMessage());
                e.printStackTrace();
            }
        }
        // A reason code carried in the kick extra takes precedence over the kicked reason.
        if (sysStatus != RCCallReason.NONE) {
            sendMessage(20003, sysStatus);
            return;
        }

        // For example, kickedReason SERVER with an empty extra posts event 20000 with
        // KICKED_BY_SERVER.
        switch (kickedReason) {
            case SERVER:
                sysStatus = RCCallReason.KICKED_BY_SERVER;
                messageValue = 20000;
                break;
            case OTHER_CLIENT_LOGIN:
                sysStatus = RCCallReason.OTHER_CLIENT_LOGIN;
                messageValue = 20001;
                break;
            case OTHER_JOINED_ROOM:
                sysStatus = RCCallReason.OTHER_JOINED_RTC;
                messageValue = 20002;
                break;
            case IM_DISCONNECTED:
                sysStatus = RCCallReason.CONNECTION_ERROR;
                messageValue = 20004;
                break;
            // IM_DISCONNECTED and IM_LOGOUT post the same event, 20004. Receivers tell them apart
            // only by the RCCallReason argument.
            case IM_LOGOUT:
                sysStatus = RCCallReason.LOGOUT;
                messageValue = 20004;
                break;
            default:
                break;
        }
        if (messageValue != -1) {
            sendMessage(messageValue, sysStatus);
        }
    }

    /**
     * The varargs are forwarded as one array, so receivers must read arguments in the order each
     * callback passes them.
     */
    private void sendMessage(int event, Object... args) {
        if (mCallClient == null) {
            CallReportUtil.libError("IRCRTCEngineEventListener" , "desc" , "mCallClient is empty");
            return;
        }
        mCallClient.sendMessage(event, args);
    }

    @Override
    public void onConnectionStateChanged(RCRTCConnectionState state) {
        super.onConnectionStateChanged(state);
        sendMessage(20021, state);
    }

    @Override
    public void onError(RTCErrorCode rtcErrorCode) {
        super.onError(rtcErrorCode);
        // A null error code is sent as 0 instead of being dereferenced.
        sendMessage(20022,
                rtcErrorCode == null ? 0 : rtcErrorCode.getValue());
    }

    @Override
    public void onLocalAudioEventNotify(RCRTCAudioEventCode event) {
        sendMessage(20016, event);
    }

    @Override
    public void onLocalVideoEventNotify(RCRTCVideoEventCode event) {
        sendMessage(20017, event);
    }
}
