package cn.rongcloud.callplus.api;

import java.util.List;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCCallPlusStartConfig {

    RCCallPlusOption getCallPlusOption();

    RCCallPlusType getCallType();

    List<String> getCallUsers();

    RCCallPlusMediaType getMediaType();

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.callplus.impl.CallPlusStartConfigImpl.BuilderImpl();
        }

        public abstract Builder setCallPlusOption(RCCallPlusOption callPlusOption);

        public abstract Builder setCallType(RCCallPlusType callType);

        public abstract Builder setCallUsers(List<String> callUsers);

        public abstract Builder setMediaType(RCCallPlusMediaType mediaType);

        public abstract RCCallPlusStartConfig build();
    }
}
