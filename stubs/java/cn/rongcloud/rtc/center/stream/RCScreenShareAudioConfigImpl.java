package cn.rongcloud.rtc.center.stream;

import cn.rongcloud.rtc.api.stream.RCRTCScreenShareAudioConfig;
import cn.rongcloud.rtc.center.config.RCConfigValues;

/* Stand-in for RongCloud RTCLib (not served here): a config holds the values its builder was given. */
public class RCScreenShareAudioConfigImpl extends RCRTCScreenShareAudioConfig {

    public RCScreenShareAudioConfigImpl(RCConfigValues values) {
        super(values);
    }

    public String formatLogString() {
        return mValues.toString();
    }
}
