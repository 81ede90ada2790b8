package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCCallPlusIOSPushConfig {

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.callplus.impl.RCCallPlusIOSPushConfigImpl.Builder();
        }

        public abstract Builder setThreadId(String threadId);

        public abstract Builder setApnsCollapseId(String apns_collapse_id);

        public abstract Builder setRichMediaUri(String richMediaUri);

        public abstract RCCallPlusIOSPushConfig build();
    }
}
