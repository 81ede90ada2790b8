/*
 * Converts audio route changes and failed route switches from the RTC engine into CallPlus route
 * types and passes them to the listener given at construction. With a null listener, both
 * callbacks do nothing.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteType;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioRouteListener;
import cn.rongcloud.rtc.api.callback.IRCRTCAudioRouteListener;
import cn.rongcloud.rtc.audioroute.RCAudioRouteType;

public final class RTCAudioRouteListenerImpl implements IRCRTCAudioRouteListener {
    private final IRCCallPlusAudioRouteListener mAudioRouteListener;

    public RTCAudioRouteListenerImpl(IRCCallPlusAudioRouteListener listener) {
        this.mAudioRouteListener = listener;
    }

    @Override
    public void onRouteChanged(RCAudioRouteType routeType) {
        if (mAudioRouteListener == null) return;
        // A null route becomes UNKNOWN; otherwise the CallPlus type is looked up by the route's
        // numeric value.
        RCCallPlusAudioRouteType audioRouteType = RCCallPlusAudioRouteType.UNKNOWN;
        if (routeType != null) {
            audioRouteType = RCCallPlusAudioRouteType.getAudioRouteType(routeType.getValue());
        }
        mAudioRouteListener.onRouteChanged(audioRouteType);
    }

    @Override
    public void onRouteSwitchFailed(RCAudioRouteType fromRouteType, RCAudioRouteType toRouteType) {
        if (mAudioRouteListener == null) return;
        // Each end of the failed switch is converted on its own, so a null source or target
        // becomes UNKNOWN without affecting the other.
        RCCallPlusAudioRouteType audioRouteType1 = RCCallPlusAudioRouteType.UNKNOWN;
        if (fromRouteType != null) {
            audioRouteType1 = RCCallPlusAudioRouteType.getAudioRouteType(fromRouteType.getValue());
        }
        RCCallPlusAudioRouteType audioRouteType2 = RCCallPlusAudioRouteType.UNKNOWN;
        if (toRouteType != null) {
            audioRouteType2 = RCCallPlusAudioRouteType.getAudioRouteType(toRouteType.getValue());
        }
        mAudioRouteListener.onRouteSwitchFailed(audioRouteType1, audioRouteType2);
    }
}
