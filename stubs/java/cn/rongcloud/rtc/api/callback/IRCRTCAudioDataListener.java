package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RCRTCAudioFrame;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public abstract class IRCRTCAudioDataListener {

    public abstract byte[] onAudioFrame(RCRTCAudioFrame frame);
}
