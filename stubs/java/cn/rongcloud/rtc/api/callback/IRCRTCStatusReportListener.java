package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.api.report.StatusReport;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public abstract class IRCRTCStatusReportListener {

    public void onConnectionStats(StatusReport statusReport) {}
}
