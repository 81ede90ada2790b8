/* Stand-in for the RongCloud CallLib class of this name (the SDK is not served): the engine's
 * default camera stream as the call hands it out; every operation goes to that stream. */
package cn.rongcloud.calllib.rtc;

import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

public final class RCCallCameraOutputStreamWrapper extends RCCallCameraOutputStream {
    private final RCRTCCameraOutputStream mStream;
    private final RCCallClientImpl mCallClient;

    public RCCallCameraOutputStreamWrapper(RCRTCCameraOutputStream stream, RCCallClientImpl callClient) {
        super(stream.getUserId(), stream.getTag(), stream.getVideoConfig());
        mStream = stream;
        mCallClient = callClient;
    }

    @Override
    public boolean isCapturing() {
        return mStream.isCameraStarted();
    }

    @Override
    public String getStreamId() {
        return mStream.getStreamId();
    }

    @Override
    public void startCamera(IRCRTCResultDataCallback<Boolean> callback) {
        mStream.startCamera(callback);
    }

    @Override
    public void startCamera(int cameraId, boolean mirror, IRCRTCResultDataCallback<Boolean> callback) {
        mStream.startCamera(cameraId, mirror, callback);
    }

    @Override
    public void stopCamera() {
        mStream.stopCamera();
    }

    @Override
    public boolean isCameraStarted() {
        return mStream.isCameraStarted();
    }

    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        mStream.switchCamera(handler);
    }

    @Override
    public void switchCamera(int cameraId, boolean useAutoFocus, CameraVideoCapturer.CameraSwitchHandler handler) {
        mStream.switchCamera(cameraId, useAutoFocus, handler);
    }

    @Override
    public boolean isFrontCamera() {
        return mStream.isFrontCamera();
    }

    @Override
    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        mStream.setVideoConfig(config);
    }

    @Override
    public RCRTCVideoStreamConfig getVideoConfig() {
        return mStream.getVideoConfig();
    }

    @Override
    public void setVideoView(RCRTCVideoView view) {
        mStream.setVideoView(view);
    }

    @Override
    public RCRTCVideoView getVideoView() {
        return mStream.getVideoView();
    }

    @Override
    public boolean enableTinyStream(boolean enable) {
        return mStream.enableTinyStream(enable);
    }

    @Override
    public void setVideoFrameListener(IRCRTCVideoOutputFrameListener listener) {
        mStream.setVideoFrameListener(listener);
    }

    @Override
    public void mute(boolean mute) {
        mStream.mute(mute);
    }

    @Override
    public boolean isMute() {
        return mStream.isMute();
    }
}
