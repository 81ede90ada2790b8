package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCCallPlusOption {

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.callplus.impl.CallPlusOptionImpl.Builder();
        }

        public abstract Builder setCallPlusEncryption(RCCallPlusEncryption callPlusEncryption);

        public abstract Builder setExtra(String extra);

        public abstract Builder setPushConfig(RCCallPlusPushConfig pushConfig);

        public abstract Builder setSyncData(String syncData);

        public abstract RCCallPlusOption build();
    }
}
