/* Stand-in for the RongCloud CallPlus entry point (the SDK is not served): the API of the in-tree
 * CallPlusClientImpl, which getInstance() returns; CallPlusManager implements the same calls. */
package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.CallPlusClientImpl;
import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioFrameListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusVideoFrameListener;
import cn.rongcloud.callplus.manager.CallPlusManager;
import java.util.List;

public abstract class RCCallPlusClient {

    public static RCCallPlusClient getInstance() {
        return CallPlusClientImpl.getInstance();
    }

    public static String getVersion() {
        return "5.6.0";
    }

    public abstract void accept(String callId);

    public abstract void cancelChangeMediaType(String transactionId);

    public abstract void deleteAllCallRecordsFromServer();

    public abstract void deleteCallRecordsFromServer(List<String> timeList);

    public abstract RCCallPlusResultCode enableMicrophone(boolean microphoneEnabled);

    public abstract void enableSpeaker(boolean enabled);

    public abstract void getAvailableCallRecordsFromServer();

    public abstract void getCallRecordsFromServer(long syncTime, int count);

    public abstract void getCallRecordsFromServer(long syncTime, int count, RCCallPlusOrder order);

    public abstract RCCallPlusSession getCurrentCallSession();

    public abstract void hangup();

    public abstract void hangup(String callId);

    public abstract void hangup(String callId, RCCallPlusPushConfig pushConfig);

    public abstract RCCallPlusResultCode init(RCCallPlusConfig config);

    public abstract void invite(List<String> userIds);

    public abstract void invite(List<String> userIds, RCCallPlusPushConfig pushConfig, String mediaTypeStr);

    public abstract boolean isMicrophoneEnabled();

    public abstract boolean isSpeakerphoneEnabled();

    public abstract void joinCall(String callId);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void removeVideoView(List<String> userIds);

    public abstract void replyChangeMediaType(String transactionId, boolean agree);

    public abstract void requestChangeMediaType(RCCallPlusMediaType mediaType);

    public abstract RCCallPlusResultCode setAudioConfig(RCCallPlusAudioConfig audioConfig);

    public abstract void setAudioFrameListener(IRCCallPlusAudioFrameListener audioFrameListener);

    public abstract void setCallPlusEventListener(IRCCallPlusEventListener eventListener);

    public abstract void setCallPlusResultListener(IRCCallPlusResultListener resultListener);

    public abstract void setCallPlusStatusReportListener(IRCCallPlusStatusReportListener statusReportListener);

    public abstract RCCallPlusResultCode setVideoConfig(RCCallPlusVideoConfig videoConfig);

    public abstract void setVideoFrameListener(IRCCallPlusVideoFrameListener videoFrameListener);

    public abstract void setVideoView(List<RCCallPlusRemoteVideoView> remoteVideoViewList);

    public abstract void setVideoView(RCCallPlusLocalVideoView localVideoView);

    public abstract void startCall(List<String> userIds, RCCallPlusType callType, RCCallPlusMediaType mediaType);

    public abstract void startCall(List<String> userIds, RCCallPlusType callType, RCCallPlusMediaType mediaType, RCCallPlusOption option);

    public abstract void startCall(List<String> userIds, RCCallPlusType callType, RCCallPlusMediaType mediaType, RCCallPlusPushConfig pushConfig, String extra);

    public abstract void startCamera();

    public abstract void startCamera(int cameraId, boolean mirror);

    /**
     * This stub's stopCamera is a concrete method with an empty body, so calling it does nothing
     * and no subclass has to implement it, unlike the CallPlus SDK, where it stops the local
     * camera capture.
     */
    public void stopCamera() { }

    public abstract void switchCamera();

    public abstract void switchCamera(int cameraId, boolean mirror);

    public abstract void unInit();
}
