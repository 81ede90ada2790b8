package cn.rongcloud.rtc.api.report;

import java.util.HashMap;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class StatusReport {
    public HashMap<String, StatusBean> statusAudioSends = new HashMap<>();
    public HashMap<String, StatusBean> statusVideoSends = new HashMap<>();
    public HashMap<String, StatusBean> statusAudioRcvs = new HashMap<>();
    public HashMap<String, StatusBean> statusVideoRcvs = new HashMap<>();
    public int rtt;
}
