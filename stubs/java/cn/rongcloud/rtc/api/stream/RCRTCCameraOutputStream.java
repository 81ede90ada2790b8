/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

public class RCRTCCameraOutputStream extends RCRTCVideoOutputStream {
    private volatile boolean mCameraStarted;
    private volatile boolean mFrontCamera = true;
    private boolean mPreviewMirror = true;
    private boolean mEncoderMirror;
    private boolean mTinyStreamEnabled = true;
    private RCRTCVideoStreamConfig mTinyConfig;
    private int mFrameOrientation;
    private int mDisplayOrientation;

    public RCRTCCameraOutputStream(String userId, String tag, RCRTCVideoStreamConfig config) {
        super(userId, tag, config);
    }

    /** Marks the camera on; no frames are captured here. */
    public void startCamera(IRCRTCResultDataCallback<Boolean> callback) {
        mCameraStarted = true;
        if (callback != null) {
            callback.onSuccess(mFrontCamera);
        }
    }

    public void startCamera(int cameraId, boolean mirror, IRCRTCResultDataCallback<Boolean> callback) {
        mFrontCamera = cameraId != 0;
        mPreviewMirror = mirror;
        startCamera(callback);
    }

    public void stopCamera() {
        mCameraStarted = false;
    }

    public void stopCamera(IRCRTCResultCallback callback) {
        stopCamera();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isCameraStarted() {
        return mCameraStarted;
    }

    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        // In this stub the switch only flips a flag and calls the handler at once on the calling
        // thread, unlike the library, which switches the physical camera first and reports after
        // that.
        mFrontCamera = !mFrontCamera;
        if (handler != null) {
            handler.onCameraSwitchDone(mFrontCamera);
        }
    }

    public void switchCamera(int cameraId, boolean useAutoFocus, CameraVideoCapturer.CameraSwitchHandler handler) {
        // Here any nonzero id counts as the front camera and no camera is opened, unlike the
        // library, which switches to the camera with that id.
        mFrontCamera = cameraId != 0;
        if (handler != null) {
            handler.onCameraSwitchDone(mFrontCamera);
        }
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    public void setPreviewMirror(boolean mirror) {
        mPreviewMirror = mirror;
    }

    public boolean isPreviewMirror() {
        return mPreviewMirror;
    }

    public void setEncoderMirror(boolean mirror) {
        mEncoderMirror = mirror;
    }

    public boolean isEncoderMirror() {
        return mEncoderMirror;
    }

    public boolean enableTinyStream(boolean enable) {
        mTinyStreamEnabled = enable;
        return true;
    }

    public boolean isTinyStreamEnabled() {
        return mTinyStreamEnabled;
    }

    public boolean setTinyVideoConfig(RCRTCVideoStreamConfig config) {
        mTinyConfig = config;
        return true;
    }

    public void setFrameOrientation(int orientation) {
        mFrameOrientation = orientation;
    }

    public void setCameraDisplayOrientation(int orientation) {
        mDisplayOrientation = orientation;
    }
}
