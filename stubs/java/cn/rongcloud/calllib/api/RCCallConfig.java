/*
 * Declares only call-configuration getters and an abstract Builder; Builder.create() returns the
 * in-tree CallConfigImpl.Builder, which supplies all setters and build().
 */
package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCCallConfig {

    RCRTCAudioStreamConfig getAudioStreamConfig();

    RCRTCJoinType getJoinType();

    RCRTCMediaType getMediaType();

    boolean isAudioEncryptionEnable();

    boolean isVideoEncryptionEnable();

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.calllib.impl.CallConfigImpl.Builder();
        }

        public abstract Builder setAudioConfig(RCRTCAudioStreamConfig audioConfig);

        public abstract Builder setJoinType(RCRTCJoinType joinType);

        public abstract Builder setMediaType(RCRTCMediaType mediaType);

        public abstract Builder enableAudioEncryption(boolean isAudioEncryptionEnable);

        public abstract Builder enableVideoEncryption(boolean isVideoEncryptionEnable);

        public abstract RCCallConfig build();
    }
}
