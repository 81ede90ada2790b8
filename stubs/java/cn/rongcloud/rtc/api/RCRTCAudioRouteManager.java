/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.api;

import android.content.Context;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioRouteListener;
import cn.rongcloud.rtc.audioroute.RCAudioRouteType;
import cn.rongcloud.rtc.engine.RTCEngineImpl;

public final class RCRTCAudioRouteManager {
    private static final RCRTCAudioRouteManager INSTANCE = new RCRTCAudioRouteManager();

    private volatile boolean mInit;
    private volatile IRCRTCAudioRouteListener mListener;

    private RCRTCAudioRouteManager() {
    }

    public static RCRTCAudioRouteManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mInit = true;
    }

    public void unInit() {
        mInit = false;
        mListener = null;
    }

    public boolean hasInit() {
        return mInit;
    }

    /** No headset is ever plugged in here: the sound goes to the speaker or the earpiece. */
    public RCAudioRouteType getCurrentRouteType() {
        return RTCEngineImpl.getInstance().isSpeakerphoneEnabled() ? RCAudioRouteType.SPEAKER_PHONE : RCAudioRouteType.EARPIECE;
    }

    public boolean hasHeadSet() {
        return false;
    }

    public boolean hasBluetoothA2dpConnected() {
        return false;
    }

    public void resetAudioRouteState() {
    }

    public void setOnAudioRouteChangedListener(IRCRTCAudioRouteListener listener) {
        mListener = listener;
    }

}
