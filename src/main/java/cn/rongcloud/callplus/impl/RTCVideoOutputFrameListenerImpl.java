/*
 * Passes each processed video frame to a CallPlus frame listener as a captured frame and hands the
 * listener's returned frame back to the RTC engine. Without a listener, the frame is returned
 * unchanged.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.callback.IRCCallPlusVideoFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;

public class RTCVideoOutputFrameListenerImpl extends IRCRTCVideoOutputFrameListener {
    private final IRCCallPlusVideoFrameListener mListener;
    public RTCVideoOutputFrameListenerImpl(IRCCallPlusVideoFrameListener listener) {
        this.mListener = listener;
    }
    @Override
    public RCRTCVideoFrame processVideoFrame(RCRTCVideoFrame rcrtcVideoFrame) {
        if (mListener != null) {
            return this.mListener.onCaptureFrame(rcrtcVideoFrame);
        }
        return rcrtcVideoFrame;
    }
}
