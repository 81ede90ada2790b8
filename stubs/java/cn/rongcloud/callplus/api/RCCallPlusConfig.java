/*
 * Builder.create() returns the in-tree CallPlusCallConfigImpl builder, and the proxy and codec
 * setters take RTC-layer types; all setters are abstract, so their effect rests on that
 * implementation.
 */
package cn.rongcloud.callplus.api;

import cn.rongcloud.rtc.api.socks.RCRTCProxy;
import cn.rongcloud.rtc.base.RCRTCParamsType;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCCallPlusConfig {

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.callplus.impl.CallPlusCallConfigImpl.Builder();
        }

        public abstract Builder enableEncoderTexture(boolean enable);

        public abstract Builder enableHardwareDecoder(boolean enable);

        public abstract Builder enableHardwareEncoder(boolean enable);

        public abstract Builder enableHardwareEncoderHighProfile(boolean enable);

        public abstract Builder enableLowLatencyRecording(boolean enable);

        public abstract Builder enableStereo(boolean enable);

        public abstract Builder enableTinyStream(boolean enable);

        public abstract Builder enableVersionMismatch(boolean enable);

        public abstract Builder setAudioCodecType(RCRTCParamsType.AudioCodecType audioCodecType);

        public abstract Builder setAudioSampleRate(int sampleRate);

        public abstract Builder setAudioSource(int audioSource);

        public abstract Builder setHardwareDecoderColor(int color);

        public abstract Builder setHardwareEncoderBitrateMode(RCRTCParamsType.VideoBitrateMode bitrateMode);

        public abstract Builder setHardwareEncoderColor(int color);

        public abstract Builder setHardwareEncoderFrameRate(int frameRate);

        public abstract Builder setProxy(RCRTCProxy proxy);

        public abstract RCCallPlusConfig build();
    }
}
