package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.audioroute.RCAudioRouteType;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public interface IRCRTCAudioRouteListener {

    void onRouteChanged(RCAudioRouteType routeType);

    void onRouteSwitchFailed(RCAudioRouteType fromRouteType, RCAudioRouteType toRouteType);
}
