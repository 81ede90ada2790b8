package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCCallPlusScreenShareAudioConfig {

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.callplus.impl.CallPlusScreenShareAudioConfigImpl.Builder();
        }

        public abstract Builder addMatchingUid(Integer uid);

        public abstract Builder addMatchingUsage(RCCallPlusScreenShareAudioUsage usage);

        public abstract RCCallPlusScreenShareAudioConfig build();
    }
}
