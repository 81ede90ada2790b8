package cn.rongcloud.rtc.api.callback;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCResultCallback {

    public abstract void onSuccess();

    public abstract void onFailed(RTCErrorCode errorCode);
}
