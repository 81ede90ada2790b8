package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCCallPlusPushConfig {

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.callplus.impl.CallPlusPushConfigImpl.Builder();
        }

        public abstract Builder setAndroidConfig(RCCallPlusAndroidPushConfig androidConfig);

        public abstract Builder setDisablePushTitle(boolean disable);

        public abstract Builder setIOSConfig(RCCallPlusIOSPushConfig iOSConfig);

        public abstract Builder setPushTitle(String pushTitle);

        public abstract Builder setTemplateId(String templateId);

        public abstract RCCallPlusPushConfig build();
    }
}
