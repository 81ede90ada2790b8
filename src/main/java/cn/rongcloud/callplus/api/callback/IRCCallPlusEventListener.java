package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusMediaTypeChangeResult;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RCCallPlusManager Event listener
 */
public interface IRCCallPlusEventListener {
    /**
     * The first frame of audio stream received from the remote end.
     *
     * @param userId ID of remote end user
     */
    default void onFirstRemoteAudioFrame(String userId) {
    }

    /**
     * Called when call received first video frame from local camera.
     *
     * @param width  video frame width
     * @param height video frame height
     */
    default void onFirstLocalVideoFrame(int width, int height) {
    }

    /**
     * The first frame of video stream received from the remote end.
     *
     * @param userId ID of remote end user
     * @param width  video frame width
     * @param height video frame height
     */
    default void onFirstRemoteVideoFrame(String userId, int width, int height) {
    }

    /**
     * Call is connected.
     *
     * @param session current call session
     */
    default void onCallConnected(RCCallPlusSession session) {
    }

    /**
     * Call is disconnected
     *
     * @param session The current call to be ended
     * @param reason  End call reason
     */
    default void onCallEnded(RCCallPlusSession session, RCCallPlusReason reason) {
    }

    /**
     * Other party change media type request
     *
     * @param callId        current call ID
     * @param userId        ID of the user making the request
     * @param requestedType requested call type
     */
    default void onReceivedChangeMediaTypeRequest(String callId, String userId, RCCallPlusMediaType requestedType) {
    }

    /**
     * Receive change media type result
     *
     * @param callId current call ID
     * @param userId user requesting to operate
     * @param type   request type
     * @param result The reply result
     */
    default void onReceivedChangeMediaTypeResult(String callId, String userId, RCCallPlusMediaType type, RCCallPlusMediaTypeChangeResult result) {
    }

    /**
     * Callee received the call
     *
     * @param callSession The current call.
     * @param inviterId   Inviter-party.
     */
    void onReceivedCall(RCCallPlusSession callSession, String inviterId);

    /**
     * Type of call changed
     *
     * @param callId       Call type change corresponds to the current call ID.
     * @param callPlusType Call type.
     */
    default void onCallTypeChanged(String callId, RCCallPlusType callPlusType) {
    }

    /**
     * Receives the call summary message.
     *
     * @param message Call summary message.
     */
    default void onReceivedCallPlusSummaryMessage(Message message) {
    }

    /**
     * Getting start timestamp of call from server.
     *
     * @param startTime start timestamp of call
     */
    default void onCallStartTimeFromServer(long startTime) {
    }

    /**
     * Getting the first frame rendering timestamp of call from server.
     *
     * @param firstFrameTime the first frame rendering timestamp of call
     */
    default void onCallFirstFrameTimeFromServer(long firstFrameTime) {
    }

    /**
     * State change of remote end user.
     *
     * @param callId                    Call ID
     * @param userId                    The ID of the user who triggered this callback
     * @param callPlusUserSessionStatus Current status value of the userId
     * @param callPlusReason            The reason for this state
     */
    default void onRemoteUserStateChanged(String callId, String userId, RCCallPlusUserSessionStatus callPlusUserSessionStatus, RCCallPlusReason callPlusReason) {
    }

    /**
     * Microphone status change event.
     *
     * @param callId      current call ID
     * @param userId      remote user Id
     * @param isMicOpened microphone open status
     */
    default void onRemoteMicrophoneStateChanged(String callId, String userId, boolean isMicOpened) {
    }

    /**
     * Camera status change notification.
     *
     * @param callId     current call ID
     * @param userId     remote user Id
     * @param isCamOpened Camera open status
     */
    default void onRemoteCameraStateChanged(String callId, String userId, boolean isCamOpened) {
    }

    /**
     * Receive notification of users invited to the call.
     *
     * @param callId                  call ID.
     * @param userIdList              invited user IDs.
     * @param callPlusInviterId           Inviter-party.
     */
    default void onRemoteUserInvited(String callId, ArrayList<String> userIdList, String callPlusInviterId) {
    }

    /**
     * Receives call records during call
     *
     * @param callPlusRecord Call records of the local user
     */
    default void onReceivedCallRecord(RCCallPlusCallRecord callPlusRecord) {
    }

    /**
     * Reports user volume information
     *
     * @param audioData user volume information, key is userId, value is volume value
     */
    default void onUserAudioLevelChanged(HashMap<String, Integer> audioData) {
    }
}
