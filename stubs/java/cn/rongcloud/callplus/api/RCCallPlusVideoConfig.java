package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface RCCallPlusVideoConfig {

    boolean equalsEx(RCCallPlusVideoConfig o);

    int getMaxRate();

    int getMinRate();

    RCCallPlusVideoFps getVideoFps();

    RCCallPlusVideoResolution getVideoResolution();

    abstract class Builder {

        public static Builder create() {
            return new cn.rongcloud.callplus.impl.CallPlusCallVideoConfigImpl.Builder();
        }

        public abstract Builder setMaxRate(int maxRate);

        public abstract Builder setMinRate(int minRate);

        public abstract Builder setVideoFps(RCCallPlusVideoFps videoFps);

        public abstract Builder setVideoResolution( RCCallPlusVideoResolution videoResolution);

        public abstract RCCallPlusVideoConfig build();
    }
}
