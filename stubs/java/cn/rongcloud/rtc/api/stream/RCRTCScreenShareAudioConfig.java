/* Stand-in for RongCloud RTCLib (not served here): a config holds the values its builder was given. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCConfigValues;
import cn.rongcloud.rtc.center.stream.RCScreenShareAudioConfigImpl;

public abstract class RCRTCScreenShareAudioConfig {
    protected final RCConfigValues mValues;

    protected RCRTCScreenShareAudioConfig(RCConfigValues values) {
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

        public Builder addMatchingUid(Integer value) {
            mValues.add("addMatchingUid", value);
            return this;
        }
        public Builder addMatchingUsage(RCRTCParamsType.RCRTCScreenShareAudioUsage value) {
            mValues.add("addMatchingUsage", value);
            return this;
        }

        public RCRTCScreenShareAudioConfig build() {
            return new RCScreenShareAudioConfigImpl(mValues.copy());
        }
    }
}
