package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCStartCallConfig {

    String getOldVersionRoomId();

    RCTargetInfo getTargetInfo();

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.calllib.impl.StartCallConfigImpl.Builder();
        }

        public abstract Builder setOldVersionRoomId(String oldVersionRoomId);

        public abstract Builder setTargetInfo(RCTargetInfo targetInfo);

        public abstract RCStartCallConfig build();
    }
}
