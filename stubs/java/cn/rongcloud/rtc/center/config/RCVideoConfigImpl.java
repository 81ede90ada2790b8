package cn.rongcloud.rtc.center.config;

import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;

/* Stand-in for RongCloud RTCLib (not served here): a config holds the values its builder was given. */
public class RCVideoConfigImpl extends RCRTCVideoStreamConfig {

    public RCVideoConfigImpl(RCConfigValues values) {
        super(values);
    }

    public String formatLogString() {
        return mValues.toString();
    }
}
