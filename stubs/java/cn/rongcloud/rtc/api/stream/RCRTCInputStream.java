package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStream;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCInputStream extends RCRTCStream {

    public RCRTCInputStream(String userId, String tag, RCRTCMediaType mediaType) {
        super(userId, tag, mediaType);
    }
}
