package cn.rongcloud.rtc.center;

import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRoomImpl extends RCRTCRoom {
    private final RCRTCRoomConfig mRoomConfig;

    public RCRoomImpl(String roomId, String userId, RCRTCRoomConfig config) {
        super(roomId, userId);
        mRoomConfig = config;
    }

    public RCRTCRoomConfig getRoomConfig() {
        return mRoomConfig;
    }
}
