package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusRecordInfo;
import cn.rongcloud.callplus.api.RCCallPlusUser;

import java.util.List;

/**
 * RC CallPlus result listener
 * Managed callbacks
 */
public interface IRCCallPlusResultListener {
    /**
     * Handle new call request result
     *
     * @param code   request result code
     * @param callId Call ID
     */
    default void onStartCall(RCCallPlusCode code, String callId, List<RCCallPlusUser> userIds) {
    }

    /**
     * Handle inviting members to call result
     *
     * @param code     request result code
     * @param callId   call ID
     * @param inviteeId invited member ID
     */
    default void onInvite(RCCallPlusCode code, String callId, List<String> inviteeId, List<RCCallPlusUser> rcCallPlusUserList) {
    }

    /**
     * Join call handle result
     *
     * @param code   request result code
     * @param callId Call ID
     */
    default void onJoinCall(RCCallPlusCode code, String callId) {
    }

    /**
     * Accept call handle result
     *
     * @param code   request result code
     * @param callId Call ID
     */
    default void onAccept(RCCallPlusCode code, String callId) {
    }

    /**
     * Hang up call handle result
     *
     * @param code   request result code
     * @param callId Call ID
     */
    default void onHangup(RCCallPlusCode code, String callId) {
    }

    /**
     * Change call media type handle result
     *
     * @param code      request result code
     * @param type      changing call media type
     */
    default void onRequestChangeMediaType(RCCallPlusCode code, String userId, String callId, RCCallPlusMediaType type) {

    }

    /**
     * Reply the result of changing call type.
     *
     * @param code           Response result code.
     */
    default void onReplyChangeMediaType(RCCallPlusCode code, String callId, String requestUserId, boolean responseUserId) {

    }

    /**
     * Cancel the media type change.
     *
     * @param code           Response result code.
     */
    default void onCancelChangeMediaType(RCCallPlusCode code, String requestUserId, String responseUserId) {

    }

    /**
     * Start camera.
     *
     * @param enableFrontCam Whether to enable front camera.
     */
    default void onStartCamera(RCCallPlusCode code, boolean enableFrontCam) {

    }

    /**
     * Stop camera.
     */
    default void onStopCamera(RCCallPlusCode code) {

    }

    /**
     * Switch the camera.
     *
     * @param isFrontCamera Whether the front camera is used.
     */
    default void onSwitchCamera(RCCallPlusCode code, boolean isFrontCamera) {

    }

    /**
     * Getting call records from server.
     *
     * @param order call record order
     */
    default void onGetCallRecordsFromServer(RCCallPlusCode code, RCCallPlusRecordInfo callPlusRecord, RCCallPlusOrder order) {

    }

    /**
     * Deleting call records from server.
     *
     * @param callIds id of call to be deleted
     */
    default void onDeleteCallRecordsFromServer(RCCallPlusCode code, List<String> callIds) {

    }

    /**
     * Deleting all call records from server.
     */
    default void onDeleteAllCallRecordsFromServer(RCCallPlusCode code) {

    }

    /**
     * Starting camera preview of SDK.
     *
     * @param cameraId      camera ID
     * @param enableMirror  whether mirror is enabled
     */
    default void onStartCamera(RCCallPlusCode code, int cameraId, boolean enableMirror) {

    }

    /**
     * Switching camera of SDK.
     *
     * @param cameraId      camera ID
     * @param isFrontCamera whether the front camera is used
     * @param enableMirror  whether mirror is enabled
     */
    default void onSwitchCamera(RCCallPlusCode code, int cameraId, boolean isFrontCamera, boolean enableMirror) {

    }

    /**
     * Getting available call records from server.
     *
     * @param callPlusList available call record match returned
     */
    default void onGetAvailableCallRecordsFromServer(RCCallPlusCode code, List<RCCallPlusCallRecord> callPlusList) {

    }

    /**
     * Getting call records from server.
     *
     * @param callPlusRecord call record match returned
     */
    default void onGetCallRecordsFromServer(RCCallPlusCode code, RCCallPlusRecordInfo callPlusRecord) {

    }
}
