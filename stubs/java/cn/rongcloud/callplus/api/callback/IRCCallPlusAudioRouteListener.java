package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteType;

/* Stand-in for the RongCloud CallPlus type of this name (the SDK is not served): written from its in-tree callers. */
public interface IRCCallPlusAudioRouteListener {

    void onRouteChanged(RCCallPlusAudioRouteType type);

    void onRouteSwitchFailed(RCCallPlusAudioRouteType fromType, RCCallPlusAudioRouteType toType);
}
