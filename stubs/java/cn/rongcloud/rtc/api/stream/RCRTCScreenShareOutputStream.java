package cn.rongcloud.rtc.api.stream;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCScreenShareOutputStream extends RCRTCVideoOutputStream {

    public RCRTCScreenShareOutputStream(String userId, String tag, RCRTCVideoStreamConfig config) {
        super(userId, tag, config);
    }
}
