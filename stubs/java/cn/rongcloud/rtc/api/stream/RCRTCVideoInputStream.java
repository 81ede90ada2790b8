package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCVideoInputStream extends RCRTCInputStream {
    private RCRTCVideoView mVideoView;
    private RCRTCStreamType mStreamType = RCRTCStreamType.NORMAL;

    public RCRTCVideoInputStream(String userId, String tag) {
        super(userId, tag, RCRTCMediaType.VIDEO);
    }

    public void setVideoView(RCRTCVideoView view) {
        mVideoView = view;
    }

    public RCRTCVideoView getVideoView() {
        return mVideoView;
    }

    public void setStreamType(RCRTCStreamType type) {
        mStreamType = type;
    }

    public RCRTCStreamType getStreamType() {
        return mStreamType;
    }
}
