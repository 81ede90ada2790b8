/*
 * Adapts the RTC library's RCRTCAudioRouteManager singleton to the RCCallPlusAudioRouteClient API:
 * each method forwards to that manager, converting the route type into an RCCallPlusAudioRouteType
 * and wrapping listeners. One instance exists, created through the Holder class on the first
 * getInstance call.
 */
package cn.rongcloud.callplus.impl;

import android.content.Context;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteClient;
import cn.rongcloud.callplus.api.RCCallPlusAudioRouteType;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioRouteListener;
import cn.rongcloud.rtc.api.RCRTCAudioRouteManager;
import cn.rongcloud.rtc.audioroute.RCAudioRouteType;

/**
 * External audio routing management class
 */
public final class CallPlusAudioRouteImpl extends RCCallPlusAudioRouteClient {

    private CallPlusAudioRouteImpl() {
    }

    public static CallPlusAudioRouteImpl getInstance() {
        return CallPlusAudioRouteImpl.Holder.instance;
    }

    @Override
    public RCCallPlusAudioRouteType getCurrentRouteType() {
        // A null route from the manager maps to UNKNOWN; otherwise the type is matched by its
        // integer value.
        final RCAudioRouteType audioRouteType = RCRTCAudioRouteManager.getInstance().getCurrentRouteType();
        if (audioRouteType == null) {
            return RCCallPlusAudioRouteType.UNKNOWN;
        }
        return RCCallPlusAudioRouteType.getAudioRouteType(audioRouteType.getValue());
    }

    @Override
    public boolean hasBluetoothA2dpConnected() {
        return RCRTCAudioRouteManager.getInstance().hasBluetoothA2dpConnected();
    }

    @Override
    public boolean hasHeadSet() {
        return RCRTCAudioRouteManager.getInstance().hasHeadSet();
    }

    @Override
    public boolean hasInit() {
        return RCRTCAudioRouteManager.getInstance().hasInit();
    }

    @Override
    public void init(Context context) {
        RCRTCAudioRouteManager.getInstance().init(context);
    }

    @Override
    public void resetAudioRouteState() {
        RCRTCAudioRouteManager.getInstance().resetAudioRouteState();
    }

    @Override
    public void setOnAudioRouteChangedListener(IRCCallPlusAudioRouteListener listener) {
        // A null listener is passed through as null rather than wrapped; each non-null listener
        // gets a new RTCAudioRouteListenerImpl wrapper on every call.
        if (listener == null) {
            RCRTCAudioRouteManager.getInstance().setOnAudioRouteChangedListener(null);
            return;
        }
        RTCAudioRouteListenerImpl wrap = new RTCAudioRouteListenerImpl(listener);
        RCRTCAudioRouteManager.getInstance().setOnAudioRouteChangedListener(wrap);
    }

    @Override
    public void unInit() {
        RCRTCAudioRouteManager.getInstance().unInit();
    }

    /**
     * The JVM initializes Holder, and so creates instance, once, when getInstance first touches
     * it; the private constructor keeps outside code from making more.
     */
    public static class Holder {
        static CallPlusAudioRouteImpl instance = new CallPlusAudioRouteImpl();

        private Holder() {
        }
    }

}
