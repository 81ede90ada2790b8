package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;

/* Stand-in for the RongCloud CallLib type of this name (the SDK is not served): the call's camera
 * stream. */
public abstract class RCCallCameraOutputStream extends RCRTCCameraOutputStream {

    protected RCCallCameraOutputStream(String userId, String tag, RCRTCVideoStreamConfig config) {
        super(userId, tag, config);
    }

    /** True while the camera is on. */
    public abstract boolean isCapturing();
}
