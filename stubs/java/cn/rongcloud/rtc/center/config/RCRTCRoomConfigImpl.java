package cn.rongcloud.rtc.center.config;

import cn.rongcloud.rtc.api.RCRTCRoomConfig;

/* Stand-in for RongCloud RTCLib (not served here): a config holds the values its builder was given. */
public class RCRTCRoomConfigImpl extends RCRTCRoomConfig {

    public RCRTCRoomConfigImpl(RCConfigValues values) {
        super(values);
    }

    public String formatLogString() {
        return mValues.toString();
    }
}
