/*
 * Translates call-library events for a group call into CallPlus callbacks. Three listeners are
 * injected through setters, and any of them may be null. The CallPlus event listener receives most
 * events, with types converted to CallPlus enums by numeric value. The room event listener
 * receives join, publish and media-change events. The exception-state listener is told when a
 * disconnect reason means this user was cut off. Most handlers return early when the CallPlus
 * event listener is unset, and events that also feed the room listener notify it before that
 * check.
 */
package cn.rongcloud.callplus.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusMediaTypeChangeResult;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.callplus.manager.IRTCRoomEventListener;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The three listener references are its only fields, and the setters at the end can replace them
 * at any time, so a handler uses whichever listener is set when its event arrives.
 */
public final class GroupCallListenerImpl extends IRCCallListener {
    private CallPlusEventListenerImpl mEventListener;
    private IRTCRoomEventListener mRoomEventListener;
    private IRCCallUserExceptionStateListener mCallUserExceptionStateListener;

    @Override
    public void onReceiveMessage(Message message) {
        super.onReceiveMessage(message);
    }

    @Override
    public void onConnectionStateChanged(RCRTCConnectionState connectionState) {
        super.onConnectionStateChanged(connectionState);
    }

    @Override
    public void onError(RTCErrorCode errorCode) {
        super.onError(errorCode);
    }

    @Override
    public void onLocalAudioEventNotify(RCRTCAudioEventCode eventCode) {
        super.onLocalAudioEventNotify(eventCode);
    }

    @Override
    public void onLocalVideoEventNotify(RCRTCVideoEventCode eventCode) {
        super.onLocalVideoEventNotify(eventCode);
    }

    @Override
    public void onUpgradeGroupCall(String mediaType) {
        super.onUpgradeGroupCall(mediaType);
        // Without a CallPlus event listener the event ends here, after the superclass has handled
        // it.
        if (checkedCallPlusEventListenerNotAvailable()) return;

        // An upgrade to a group call is reported as a call-type change to MULTI, carrying the
        // media type string unchanged.
        mEventListener.onCallTypeChanged(mediaType, RCCallPlusType.MULTI);
    }

    @Override
    public void onRequestChangeMediaType(String userId, String callId, RCRTCMediaType mediaType) {
        super.onRequestChangeMediaType(userId, callId, mediaType);
        if (checkedCallPlusEventListenerNotAvailable()) return;

        // The RTC media type is converted to the CallPlus enum through its numeric value, the same
        // conversion the result handlers below use.
        mEventListener.onReceivedChangeMediaTypeRequest(userId, callId, RCCallPlusMediaType.getMediaType(mediaType.getValue()));
    }

    @Override
    public void onRefuseChangeMediaType(String userId, String callId, RCRTCMediaType mediaType) {
        super.onRefuseChangeMediaType(userId, callId, mediaType);
        if (checkedCallPlusEventListenerNotAvailable()) return;

        // Refusal, cancellation and timeout share one callback and differ only in this result
        // constant.
        RCCallPlusMediaTypeChangeResult changeResult = RCCallPlusMediaTypeChangeResult.REFUSE_CHANGE_MEDIA_TYPE;
        mEventListener.onReceivedChangeMediaTypeResult(userId, callId, RCCallPlusMediaType.getMediaType(mediaType.getValue()), changeResult);
    }

    @Override
    public void onCancelChangeMediaType(String userId, String callId, RCRTCMediaType mediaType) {
        super.onCancelChangeMediaType(userId, callId, mediaType);
        if (checkedCallPlusEventListenerNotAvailable()) return;

        RCCallPlusMediaTypeChangeResult changeResult = RCCallPlusMediaTypeChangeResult.CANCEL_CHANGE_MEDIA_TYPE;
        mEventListener.onReceivedChangeMediaTypeResult(userId, callId, RCCallPlusMediaType.getMediaType(mediaType.getValue()), changeResult);
    }

    @Override
    public void onChangeMediaTypeTimeout(String userId, String callId, RCRTCMediaType mediaType) {
        super.onChangeMediaTypeTimeout(userId, callId, mediaType);
        if (checkedCallPlusEventListenerNotAvailable()) return;

        RCCallPlusMediaTypeChangeResult changeResult = RCCallPlusMediaTypeChangeResult.REQUEST_CHANGE_MEDIA_TYPE_TIMEOUT;
        mEventListener.onReceivedChangeMediaTypeResult(userId, callId, RCCallPlusMediaType.getMediaType(mediaType.getValue()), changeResult);
    }

    @Override
    public void onServerAllowMediaChange(String userId, String callId, RCRTCMediaType mediaType) {
        super.onServerAllowMediaChange(userId, callId, mediaType);
        // The room listener is notified before the event-listener check, so it learns the
        // permitted media type even when no CallPlus event listener is set.
        if (mRoomEventListener != null) {
            mRoomEventListener.onServerAllowMediaChange(mediaType);
        }
        if (checkedCallPlusEventListenerNotAvailable()) return;

        RCCallPlusMediaTypeChangeResult changeResult = RCCallPlusMediaTypeChangeResult.SERVER_ALLOW_MEDIA_TYPE;
        mEventListener.onReceivedChangeMediaTypeResult(userId, callId, RCCallPlusMediaType.getMediaType(mediaType.getValue()), changeResult);
    }

    @Override
    public void onFirstLocalVideoFrame(String tag, int width, int height) {
        super.onFirstLocalVideoFrame(tag, width, height);
        if (checkedCallPlusEventListenerNotAvailable()) return;

        // Only frames whose tag equals RongCloudRTC are forwarded; frames with any other tag are
        // dropped, and the tag itself is not passed on.
        if (!TextUtils.equals(tag, "RongCloudRTC")) {
            return;
        }
        mEventListener.onFirstLocalVideoFrame(width, height);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, String tag, int width, int height) {
        super.onFirstRemoteVideoFrame(userId, tag, width, height);
        if (checkedCallPlusEventListenerNotAvailable()) return;

        // Same tag filter as the local case; the remote user id is passed along with the frame
        // size.
        if (!TextUtils.equals(tag, "RongCloudRTC")) {
            return;
        }
        mEventListener.onFirstRemoteVideoFrame(userId, width, height);
    }

    @Override
    public void onFirstRemoteAudioFrame(String userId, String tag) {
        super.onFirstRemoteAudioFrame(userId, tag);
        if (checkedCallPlusEventListenerNotAvailable()) return;

        // Unlike the video frame handlers, audio frames are forwarded whatever their tag.
        mEventListener.onFirstRemoteAudioFrame(userId);
    }

    @Override
    public void onReceivedCallDuration(String callId, long timestamp) {
    }

    /**
     * Publishes the local streams, then tells the room listener, and finally tells the CallPlus
     * event listener with the session wrapped in a CallPlusCallSessionImpl.
     */
    @Override
    public void onCallConnected(RCRTCRongCallSession rongCallSession) {
        RCRTCMediaType mediaType = rongCallSession.getMediaType();
        // The default audio stream is always published, and the default video stream is added only
        // for a VIDEO call, so an audio call publishes a list of one stream and a video call a
        // list of two.
        List streamList = new ArrayList<>();
        streamList.add(RCRTCEngine.getInstance().getDefaultAudioStream());
        if (mediaType != null && mediaType == RCRTCMediaType.VIDEO) {
            streamList.add(RCRTCEngine.getInstance().getDefaultVideoStream());
        }
        // 推流
        RCRTCCallClient.getInstance().publishStreams(streamList, null);
        // Publishing is started with a null callback, so its outcome is not observed here before
        // the room listener hears of the join.
        if (mRoomEventListener != null) {
            mRoomEventListener.onJoinRoomSuccess(mediaType);
        }
        if (checkedCallPlusEventListenerNotAvailable()) return;

        CallPlusCallSessionImpl rcCallPlusCallSession = new CallPlusCallSessionImpl(rongCallSession);
        mEventListener.onCallConnected(rcCallPlusCallSession);
    }

    @Override
    public void onCallDisconnected(RCRTCRongCallSession rongCallSession, RCCallReason reason) {
        // The exception-state check runs on both paths, so the exception listener is notified even
        // when no CallPlus event listener is set.
        if (checkedCallPlusEventListenerNotAvailable()) {
            onExceptionState(reason);
            return;
        }

        CallPlusCallSessionImpl rcCallPlusCallSession = new CallPlusCallSessionImpl(rongCallSession);
        // The CallPlus end reason is looked up by the numeric value of the library reason, and the
        // call-ended callback fires before the exception-state check.
        mEventListener.onCallEnded(rcCallPlusCallSession, RCCallPlusReason.valueOf(reason.getValue()));
        onExceptionState(reason);
    }

    @Override
    public void onRemoteUserMuteVideo(String userId, RCRTCInputStream stream, boolean disabled) {
        if (checkedCallPlusEventListenerNotAvailable()) return;

        // The call id comes from the client's current session at the time of the event, and an
        // empty string is sent when there is none; the audio handler below does the same for
        // microphone state.
        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        String callId = "";
        if (session != null) {
            callId = session.getCallId();
        }
        mEventListener.onRemoteCameraStateChanged(callId, userId, disabled);
    }

    @Override
    public void onRemoteUserMuteAudio(String userId, RCRTCInputStream stream, boolean disabled) {
        if (checkedCallPlusEventListenerNotAvailable()) return;

        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        String callId = "";
        if (session != null) {
            callId = session.getCallId();
        }
        mEventListener.onRemoteMicrophoneStateChanged(callId, userId, disabled);
    }

    @Override
    public void onRemoteUserPublishResource(String userId, List<RCRTCInputStream> streams) {
        // A publication with a null stream list is ignored, and this handler does not consult the
        // CallPlus event listener at all.
        if (streams != null) {
            if (mRoomEventListener != null) {
                mRoomEventListener.onRemoteUserPublish(userId, streams);
            }
        }
    }

    @Override
    public void onRemoteUserUnpublishResource(String userId, List<RCRTCInputStream> streams) {
    }

    @Override
    public void onReceivedCallPlusSummaryMessage(Message message, String callId) {
        if (checkedCallPlusEventListenerNotAvailable()) return;

        mEventListener.onReceivedCallPlusSummaryMessage(message);
    }

    @Override
    public void onUserInvited(String callId, String userId, List<RCCallUser> users) {
        if (checkedCallPlusEventListenerNotAvailable()) return;

        // The invited users are reduced to their ids in the order given, and the inviting user id
        // is passed as the last argument.
        ArrayList<String> inUserList = new ArrayList<>(users.size());
        for (RCCallUser it : users) {
            inUserList.add(it.getUserId());
        }
        mEventListener.onRemoteUserInvited(callId, inUserList, userId);
    }

    @Override
    public void onRemoteUserStatusChange(String callId, String userId, RCCallUserSessionStatus newStatus
            , RCCallReason reason, String extra) {
        if (checkedCallPlusEventListenerNotAvailable()) return;

        // Both the new session status and the reason are converted by numeric value into their
        // CallPlus enums.
        mEventListener.onRemoteUserStateChanged(callId, userId
                , RCCallPlusUserSessionStatus.getCallUserSessionStatus(newStatus.getValue())
                , RCCallPlusReason.valueOf(reason.getValue()));
    }

    /**
     * Tells the exception-state listener about disconnects that cut this user off, such as being
     * kicked or the account logging in elsewhere. Without that listener, the reason is reported
     * through CallReportUtil when IM is connected, is otherwise only logged, and nothing else
     * happens.
     */
    @SuppressLint("LongLogTag")
    private void onExceptionState(RCCallReason reason) {
        if (mCallUserExceptionStateListener == null) {
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = IMManager.getInstance().getCurrentIMConnectionStatus();
            if (IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED == connectionStatus) {
                CallReportUtil.libStatus("(CallPlus)onExceptionState", "desc|reason", "mCallUserExceptionStateListener is empty", reason.name());
            } else {
                Log.e("(CallPlus)onExceptionState", "mCallUserExceptionStateListener is empty. reason: " + reason);
            }
            return;
        }
        // The five listed reasons share one notification, and any other reason is ignored.
        switch (reason) {
            case CONNECTION_ERROR:// 连接错误
            case KICKED_BY_SERVER:// 被服务器踢出
            case LOGOUT:// 用户已退出
            case OTHER_CLIENT_LOGIN:// 此帐号在其他设备上登录，当前设备被踢出
            case OTHER_JOINED_RTC:// 此帐号在其他设备上加入 RTC 频道，当前设备被踢出
                mCallUserExceptionStateListener.onExceptionState();
                break;
            default:
                break;
        }
    }

    /**
     * True when no CallPlus event listener is set; handlers use it to skip forwarding.
     */
    private boolean checkedCallPlusEventListenerNotAvailable() {
        return mEventListener == null;
    }

    /**
     * Setting null turns off forwarding in every handler that checks this listener.
     */
    public void setCallPlusEventListenerImpl(CallPlusEventListenerImpl callPlusEventListenerImpl) {
        this.mEventListener = callPlusEventListenerImpl;
    }

    public void setRoomEventListener(IRTCRoomEventListener roomEventListener) {
        this.mRoomEventListener = roomEventListener;
    }

    public void setUserExceptionStateListener(IRCCallUserExceptionStateListener callUserExceptionStateListener) {
        this.mCallUserExceptionStateListener = callUserExceptionStateListener;
    }
}
