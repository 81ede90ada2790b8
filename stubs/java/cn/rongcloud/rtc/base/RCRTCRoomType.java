package cn.rongcloud.rtc.base;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public enum RCRTCRoomType {
    MEETING,
    LIVE_AUDIO_VIDEO,
    LIVE_AUDIO,
    CALL
}
