/*
 * Each builder setter stores its argument under a fixed key; build() wraps those values in a
 * config whose getters read them back by the same keys.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCConfigValues;
import cn.rongcloud.rtc.center.config.RCVideoConfigImpl;

/* Stand-in for RongCloud RTCLib (not served here): a config holds the values its builder was given. */
public abstract class RCRTCVideoStreamConfig {
    protected final RCConfigValues mValues;

    protected RCRTCVideoStreamConfig(RCConfigValues values) {
        mValues = values;
    }

    /** The value set under this name, or null. */
    public Object get(String key) {
        return mValues.get(key);
    }

    public RCRTCParamsType.RCRTCVideoResolution getVideoResolution() {
        return (RCRTCParamsType.RCRTCVideoResolution) mValues.get("videoResolution");
    }

    public RCRTCParamsType.RCRTCVideoFps getVideoFps() {
        return (RCRTCParamsType.RCRTCVideoFps) mValues.get("videoFps");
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

        public Builder setMaxRate(int value) {
            mValues.put("maxRate", value);
            return this;
        }
        public Builder setMinRate(int value) {
            mValues.put("minRate", value);
            return this;
        }
        public Builder setVideoFps(RCRTCParamsType.RCRTCVideoFps value) {
            mValues.put("videoFps", value);
            return this;
        }
        public Builder setVideoResolution(RCRTCParamsType.RCRTCVideoResolution value) {
            mValues.put("videoResolution", value);
            return this;
        }

        public RCRTCVideoStreamConfig build() {
            return new RCVideoConfigImpl(mValues.copy());
        }
    }
}
