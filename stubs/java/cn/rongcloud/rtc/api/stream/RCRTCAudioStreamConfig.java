/* Stand-in for RongCloud RTCLib (not served here): a config holds the values its builder was given. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCConfigValues;
import cn.rongcloud.rtc.center.stream.RCAudioStreamConfigImpl;

public abstract class RCRTCAudioStreamConfig {
    protected final RCConfigValues mValues;

    protected RCRTCAudioStreamConfig(RCConfigValues values) {
        mValues = values;
    }

    /** The value set under this name, or null. */
    public Object get(String key) {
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

        public Builder enableAGCControl(boolean value) {
            mValues.put("enableAGCControl", value);
            return this;
        }
        public Builder enableAGCLimiter(boolean value) {
            mValues.put("enableAGCLimiter", value);
            return this;
        }
        public Builder enableEchoFilter(boolean value) {
            mValues.put("enableEchoFilter", value);
            return this;
        }
        public Builder enableHighPassFilter(boolean value) {
            mValues.put("enableHighPassFilter", value);
            return this;
        }
        public Builder enablePreAmplifier(boolean value) {
            mValues.put("enablePreAmplifier", value);
            return this;
        }
        public Builder setAGCCompression(int value) {
            mValues.put("aGCCompression", value);
            return this;
        }
        public Builder setAGCTargetdbov(int value) {
            mValues.put("aGCTargetdbov", value);
            return this;
        }
        public Builder setEchoCancel(RCRTCParamsType.AECMode value) {
            mValues.put("echoCancel", value);
            return this;
        }
        public Builder setNoiseSuppression(RCRTCParamsType.NSMode value) {
            mValues.put("noiseSuppression", value);
            return this;
        }
        public Builder setNoiseSuppressionLevel(RCRTCParamsType.NSLevel value) {
            mValues.put("noiseSuppressionLevel", value);
            return this;
        }
        public Builder setPreAmplifierLevel(float value) {
            mValues.put("preAmplifierLevel", value);
            return this;
        }

        public RCRTCAudioStreamConfig build() {
            return new RCAudioStreamConfigImpl(mValues.copy());
        }
    }
}
