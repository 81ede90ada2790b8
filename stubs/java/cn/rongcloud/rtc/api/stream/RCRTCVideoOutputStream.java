package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.base.RCRTCMediaType;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCVideoOutputStream extends RCRTCOutputStream {
    private RCRTCVideoStreamConfig mVideoConfig;
    private RCRTCVideoView mVideoView;
    private IRCRTCVideoOutputFrameListener mFrameListener;

    public RCRTCVideoOutputStream(String userId, String tag, RCRTCVideoStreamConfig config) {
        super(userId, tag, RCRTCMediaType.VIDEO);
        mVideoConfig = config;
    }

    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        mVideoConfig = config;
    }

    public RCRTCVideoStreamConfig getVideoConfig() {
        return mVideoConfig;
    }

    public void setVideoView(RCRTCVideoView view) {
        mVideoView = view;
    }

    public RCRTCVideoView getVideoView() {
        return mVideoView;
    }

    public void setVideoFrameListener(IRCRTCVideoOutputFrameListener listener) {
        mFrameListener = listener;
    }
}
