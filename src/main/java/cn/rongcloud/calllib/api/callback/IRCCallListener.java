/*
 * Declares the callbacks through which the call client reports call events to the app.
 * Invitations, connection, call duration, remote member status, disconnection, remote publish and
 * unpublish, and remote audio and video mute are abstract, so every concrete listener must
 * implement them. The other callbacks have empty bodies. They cover connection state, errors,
 * first frames, local device events, media-type change requests, group upgrade, IM messages and
 * call signals. A subclass overrides only the ones it needs, and an event it ignores does nothing.
 */
package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

/**
 * 呼叫回调
 */
public abstract class IRCCallListener {

    // Call Session Status
    /**
     * 被邀请进呼叫回调
     *
     * @param fromUserId 邀请人的用户ID
     * @param callId     呼叫ID
     * @param userList   呼叫用户列表
     */
    public abstract void onUserInvited(final String fromUserId, final String callId, final List<RCCallUser> userList);

    /**
     * 呼叫连接成功回调
     */
    public abstract void onCallConnected(RCRTCRongCallSession callSession);

    /**
     * 呼叫通话时长
     *
     * @param callId   呼叫 ID
     * @param duration 呼叫的通话时长
     */
    public abstract void onReceivedCallDuration(String callId, long duration);

    /**
     * 呼叫中成员状态改变回调
     *
     * @param userId             用户 ID
     * @param callId             呼叫 ID
     * @param sessionStatus      用户最新的呼叫状态
     * @param reason             呼叫状态改变的原因（详见 {@link RCCallReason})
     * @param mediaType         原始状态
     */
    public abstract void onRemoteUserStatusChange(String userId,
                                                  String callId,
                                                  RCCallUserSessionStatus sessionStatus,
                                                  RCCallReason reason,
                                                  String mediaType);

    /**
     * 通话结束回调
     */
    public abstract void onCallDisconnected(RCRTCRongCallSession callSession, RCCallReason reason);

    /**
     * 其他用户发布资源回调
     * @param userId
     * @param resourceList
     */
    public abstract void onRemoteUserPublishResource(String userId, List<RCRTCInputStream> resourceList);

    /**
     * 其他用户取消发布资源回调
     * @param userId
     * @param resourceList
     */
    public abstract void onRemoteUserUnpublishResource(String userId, List<RCRTCInputStream> resourceList);

    /***
     * 通话中状态改变回调
     */
    public void onConnectionStateChanged(RCRTCConnectionState state) {}

    /**
     * 通话中异常错误
     */
    public void onError(RTCErrorCode errorCode) {}

    /***
     * 本地视频首帧回调
     * @param callId
     * @param width
     * @param height
     */
    public void onFirstLocalVideoFrame(String callId, int width, int height) {}

    /**
     * Empty by default, like every non-abstract callback here; it gives the remote user ID and
     * stream ID together with a width and height.
     */
    public void onFirstRemoteVideoFrame(String userId, String streamId, int width, int height) {}

    /**
     * Empty by default; it identifies the remote audio by user ID and stream ID only, with no size
     * or format data.
     */
    public void onFirstRemoteAudioFrame(String userId, String streamId) {}

    /**
     * Empty by default; the event arrives as an RCRTCAudioEventCode and the signature carries no
     * call ID, so it is not tied to a particular call.
     */
    public void onLocalAudioEventNotify(RCRTCAudioEventCode eventCode) {}

    /**
     * Empty by default; it is the video counterpart of onLocalAudioEventNotify and also has no
     * call ID.
     */
    public void onLocalVideoEventNotify(RCRTCVideoEventCode eventCode) {}

    /**
     * 远端音频禁用回调
     */
    public abstract void onRemoteUserMuteAudio(String userId, RCRTCInputStream mediaStream, boolean mute);

    /**
     * 远端视频禁用回调
     */
    public abstract void onRemoteUserMuteVideo(String userId, RCRTCInputStream mediaStream, boolean mute);

    /***
     * 主动变更模式超时回调
     */
    public void onChangeMediaTypeTimeout(String callId, String userId, RCRTCMediaType mediaType) {}

    /***
     * 请求变更模式回调
     */
    public void onRequestChangeMediaType(String callId, String userId, RCRTCMediaType mediaType) {}

    /***
     * 取消变更模式回调
     */
    public void onCancelChangeMediaType(String callId, String userId, RCRTCMediaType mediaType) {}

    /***
     * 拒绝变更模式回调
     */
    public void onRefuseChangeMediaType(String callId, String userId, RCRTCMediaType mediaType) {}

    /***
     * 接受变更模式回调
     */
    public void onServerAllowMediaChange(String callId, String userId, RCRTCMediaType mediaType) {}

    /***
     * 升级群呼
     */
    public void onUpgradeGroupCall() {}

    /***
     * 转群呼回调
     */
    public void onUpgradeGroupCall(String receiveId) {}

    /**
     * 收到 im 消息
     * @param message
     */
    public void onReceiveMessage(Message message) {}
    /**
     * Empty by default; it reports the signal type as a raw int together with the call ID, a
     * server address, a remote URL and a CallErrorCode.
     */
    public void onCallSignalSent(int clientSignalType,
                                 String callId,
                                 String serverAddr,
                                 String remoteUrl,
                                 CallErrorCode errorCode) {

    }

    /**
     * Empty by default; the received signal arrives as a string-to-string map rather than typed
     * fields, so a listener must read the keys it needs itself.
     */
    public void onCallSignalReceived(Map<String, String> map) {

    }

    /**
     * Empty by default; it passes the raw IM Message along with a separate user ID string.
     */
    public void onReceivedCallPlusSummaryMessage(Message message, String uid) {

    }
}
