package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCAudioOutputStream extends RCRTCOutputStream {
    private RCRTCAudioStreamConfig mAudioConfig;
    private IRCRTCAudioDataListener mAudioDataListener;
    private RCRTCParamsType.AudioQuality mAudioQuality = RCRTCParamsType.AudioQuality.SPEECH;
    private RCRTCParamsType.AudioScenario mAudioScenario = RCRTCParamsType.AudioScenario.DEFAULT;

    public RCRTCAudioOutputStream(String userId, String tag) {
        super(userId, tag, RCRTCMediaType.AUDIO);
    }

    public void setAudioConfig(RCRTCAudioStreamConfig config) {
        mAudioConfig = config;
    }

    public RCRTCAudioStreamConfig getAudioConfig() {
        return mAudioConfig;
    }

    public void setAudioQuality(RCRTCParamsType.AudioQuality quality, RCRTCParamsType.AudioScenario scenario) {
        mAudioQuality = quality;
        mAudioScenario = scenario;
    }

    /** Hears the recorded sound; nothing is recorded here, so it hears no frame. */
    public void setRecordAudioDataListener(IRCRTCAudioDataListener listener) {
        mAudioDataListener = listener;
    }

    public RCRTCParamsType.AudioQuality getAudioQuality() {
        return mAudioQuality;
    }

    public RCRTCParamsType.AudioScenario getAudioScenario() {
        return mAudioScenario;
    }
}
