package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCCallAudioVideoStream {

    public abstract RCCallCameraOutputStream getCameraOutputStream();

    public abstract RCRTCMicOutputStream getMicOutputStream();
}
