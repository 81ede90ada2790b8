package cn.rongcloud.rtc.base;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public enum RCRTCJoinType {
    /** A second device of the user joining takes the seat and puts the first one out. */
    KICK,
    REFUSE,
    COEXIST
}
