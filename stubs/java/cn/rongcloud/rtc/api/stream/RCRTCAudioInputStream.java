package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCAudioInputStream extends RCRTCInputStream {

    public RCRTCAudioInputStream(String userId, String tag) {
        super(userId, tag, RCRTCMediaType.AUDIO);
    }
}
