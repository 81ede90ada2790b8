/*
 * Builder.create() returns the in-tree CallPlusAndroidPushConfigImpl builder; every setter here is
 * abstract, so what each value does rests on that class.
 */
package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCCallPlusAndroidPushConfig {

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.callplus.impl.CallPlusAndroidPushConfigImpl.Builder();
        }

        public abstract Builder setCategoryHW(String category);

        public abstract Builder setCategoryVivo(String category);

        public abstract Builder setChannelIdFCM(String channelId);

        public abstract Builder setChannelIdHW(String channelId);

        public abstract Builder setChannelIdMi(String channelId);

        public abstract Builder setChannelIdOPPO(String channelId);

        public abstract Builder setFcmCollapseKey(String fcmCollapseKey);

        public abstract Builder setFcmImageUrl(String imageUrl);

        public abstract Builder setImageUrlHW(String imageUrl);

        public abstract Builder setImageUrlHonor(String imageUrl);

        public abstract Builder setImageUrlMi(String imageUrl);

        public abstract Builder setImportanceHW(RCCallPlusImportanceHW importance);

        public abstract Builder setImportanceHonor(RCCallPlusImportanceHonor importance);

        public abstract Builder setTypeVivo(RCCallPlusVivoType type);

        public abstract RCCallPlusAndroidPushConfig build();
    }
}
