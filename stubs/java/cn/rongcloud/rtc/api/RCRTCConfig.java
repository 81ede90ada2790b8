/* Stand-in for RongCloud RTCLib (not served here): a config holds the values its builder was given. */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.socks.RCRTCProxy;
import cn.rongcloud.rtc.base.RCRTCParamsType;

import java.util.Map;
import cn.rongcloud.rtc.center.config.RCConfigValues;
import cn.rongcloud.rtc.center.config.RCRTCConfigImpl;

public abstract class RCRTCConfig {
    protected final RCConfigValues mValues;

    protected RCRTCConfig(RCConfigValues values) {
        mValues = values;
    }

    /** The value set under this name, or null. */
    public Object get(String key) {
        // Keys are the names the builder writes: an enable setter keeps its full name, and a set
        // setter drops the set prefix and lowers the next letter, so setAudioBitrate(32) is read
        // back by get("audioBitrate").
        return mValues.get(key);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }

    public static class Builder {
        protected final RCConfigValues mValues = new RCConfigValues();

        protected Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder enableAutoReconnect(boolean value) {
            mValues.put("enableAutoReconnect", value);
            return this;
        }
        public Builder enableCamera2(boolean value) {
            mValues.put("enableCamera2", value);
            return this;
        }
        public Builder enableEncoderTexture(boolean value) {
            mValues.put("enableEncoderTexture", value);
            return this;
        }
        public Builder enableHardwareDecoder(boolean value) {
            mValues.put("enableHardwareDecoder", value);
            return this;
        }
        public Builder enableHardwareEncoder(boolean value) {
            mValues.put("enableHardwareEncoder", value);
            return this;
        }
        public Builder enableHardwareEncoderHighProfile(boolean value) {
            mValues.put("enableHardwareEncoderHighProfile", value);
            return this;
        }
        public Builder enableLowLatencyRecording(boolean value) {
            mValues.put("enableLowLatencyRecording", value);
            return this;
        }
        public Builder enableMicrophone(boolean value) {
            mValues.put("enableMicrophone", value);
            return this;
        }
        public Builder enableSRTP(boolean value) {
            mValues.put("enableSRTP", value);
            return this;
        }
        public Builder enableStereo(boolean value) {
            mValues.put("enableStereo", value);
            return this;
        }
        public Builder enableTinyStream(boolean value) {
            mValues.put("enableTinyStream", value);
            return this;
        }
        public Builder enableVersionMismatch(boolean value) {
            mValues.put("enableVersionMismatch", value);
            return this;
        }
        public Builder enableVideoStreamAdaptExactOutput(boolean value) {
            mValues.put("enableVideoStreamAdaptExactOutput", value);
            return this;
        }
        public Builder setAudioBitrate(int value) {
            mValues.put("audioBitrate", value);
            return this;
        }
        public Builder setAudioCodecType(RCRTCParamsType.AudioCodecType value) {
            mValues.put("audioCodecType", value);
            return this;
        }
        public Builder setAudioSampleRate(int value) {
            mValues.put("audioSampleRate", value);
            return this;
        }
        public Builder setAudioSource(int value) {
            mValues.put("audioSource", value);
            return this;
        }
        public Builder setCustomizedCameraParameter(Map<String, String> value) {
            mValues.put("customizedCameraParameter", value);
            return this;
        }
        public Builder setHardwareDecoderColor(int value) {
            mValues.put("hardwareDecoderColor", value);
            return this;
        }
        public Builder setHardwareEncoderBitrateMode(RCRTCParamsType.VideoBitrateMode value) {
            mValues.put("hardwareEncoderBitrateMode", value);
            return this;
        }
        public Builder setHardwareEncoderColor(int value) {
            mValues.put("hardwareEncoderColor", value);
            return this;
        }
        public Builder setHardwareEncoderFrameRate(int value) {
            mValues.put("hardwareEncoderFrameRate", value);
            return this;
        }
        public Builder setProxy(RCRTCProxy value) {
            mValues.put("proxy", value);
            return this;
        }
        public Builder setStatusReportInterval(int value) {
            mValues.put("statusReportInterval", value);
            return this;
        }

        public RCRTCConfig build() {
            // build() passes mValues.copy() rather than mValues itself to RCRTCConfigImpl, and the
            // builder keeps its own store, which can go on taking setters.
            return new RCRTCConfigImpl(mValues.copy());
        }
    }
}
