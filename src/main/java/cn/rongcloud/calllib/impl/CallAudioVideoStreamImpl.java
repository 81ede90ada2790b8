/*
 * Bundles the local microphone and camera output streams for one call. The constructor takes the
 * default audio stream from the RTCManager singleton, wraps the default video stream together with
 * the call client in an RCCallCameraOutputStreamWrapper, and reports both objects through
 * CallReportUtil. Both getters return these same instances for the object's whole lifetime.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallAudioVideoStream;
import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.rtc.RCCallCameraOutputStreamWrapper;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;

/**
 * Desc: 音视频流实现类
 */

public class CallAudioVideoStreamImpl extends RCCallAudioVideoStream {

    private final RCCallCameraOutputStream mCameraOutputStream;
    private final RCRTCMicOutputStream mMicOutputStream;

    public CallAudioVideoStreamImpl(RCCallClientImpl rcCall) {
        mMicOutputStream = RTCManager.getInstance().getDefaultAudioStream();
        // The call client is passed into the wrapper so camera operations can be tied to this
        // call, instead of handing out the raw default video stream.
        mCameraOutputStream = new RCCallCameraOutputStreamWrapper(RTCManager.getInstance().getDefaultVideoStream(), rcCall);
        CallReportUtil.libStatus("createLocalAudioVideoStream", "RCCallCameraOutputStream|RCRTCMicOutputStream", new Object[]{mCameraOutputStream, mMicOutputStream});
    }

    @Override
    public RCCallCameraOutputStream getCameraOutputStream() {
        return mCameraOutputStream;
    }

    @Override
    public RCRTCMicOutputStream getMicOutputStream() {
        return mMicOutputStream;
    }
}
