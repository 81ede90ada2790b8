package cn.rongcloud.rtc.base;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCJoinedRoomInfo {
    private final String mRoomId;
    private final String mDeviceId;
    private final long mJoinTime;

    public RCRTCJoinedRoomInfo(String roomId, String deviceId, long joinTime) {
        mRoomId = roomId;
        mDeviceId = deviceId;
        mJoinTime = joinTime;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public long getJoinTime() {
        return mJoinTime;
    }
}
