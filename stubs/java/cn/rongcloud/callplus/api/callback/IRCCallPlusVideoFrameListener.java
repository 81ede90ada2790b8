package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.rtc.base.RCRTCVideoFrame;

/* Stand-in for the RongCloud CallPlus type of this name (the SDK is not served): written from its in-tree callers. */
public interface IRCCallPlusVideoFrameListener {

    /** The frame to send in place of the captured one. */
    RCRTCVideoFrame onCaptureFrame(RCRTCVideoFrame frame);
}
