package cn.rongcloud.rtc.center.config;

import cn.rongcloud.rtc.api.RCRTCConfig;

/* Stand-in for RongCloud RTCLib (not served here): a config holds the values its builder was given. */
public class RCRTCConfigImpl extends RCRTCConfig {

    public RCRTCConfigImpl(RCConfigValues values) {
        super(values);
    }

    public String formatLogString() {
        return mValues.toString();
    }
}
