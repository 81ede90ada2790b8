/* Stand-in for RongCloud RTCLib (not served here): a config holds the values its builder was given. */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.center.config.RCConfigValues;
import cn.rongcloud.rtc.center.config.RCRTCRoomConfigImpl;

public abstract class RCRTCRoomConfig {
    protected final RCConfigValues mValues;

    protected RCRTCRoomConfig(RCConfigValues values) {
        mValues = values;
    }

    /** The value set under this name, or null. */
    public Object get(String key) {
        return mValues.get(key);
    }

    public RCRTCRoomType getRoomType() {
        return (RCRTCRoomType) mValues.get("roomType");
    }

    public RCRTCJoinType getJoinType() {
        return (RCRTCJoinType) mValues.get("joinType");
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

        public Builder setRoomType(RCRTCRoomType value) {
            mValues.put("roomType", value);
            return this;
        }
        public Builder setJoinType(RCRTCJoinType value) {
            mValues.put("joinType", value);
            return this;
        }
        public Builder enableVideoEncryption(boolean value) {
            mValues.put("enableVideoEncryption", value);
            return this;
        }
        public Builder enableAudioEncryption(boolean value) {
            mValues.put("enableAudioEncryption", value);
            return this;
        }

        public RCRTCRoomConfig build() {
            return new RCRTCRoomConfigImpl(mValues.copy());
        }
    }
}
