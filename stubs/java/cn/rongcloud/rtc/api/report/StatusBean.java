package cn.rongcloud.rtc.api.report;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class StatusBean {
    public String uid;
    public String tag;
    public long packetLostRate;
    public long bitRate;
    public int audioLevel;
}
