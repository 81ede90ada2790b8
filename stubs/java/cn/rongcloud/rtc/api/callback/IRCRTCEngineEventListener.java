/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCEngineEventListener {

    public void onConnectionStateChanged(RCRTCConnectionState state) {}

    public void onError(RTCErrorCode rtcErrorCode) {}

    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason) {}

    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason, String kickExtra) {}

    public void onLocalAudioEventNotify(RCRTCAudioEventCode event) {}

    public void onLocalVideoEventNotify(RCRTCVideoEventCode event) {}
}
