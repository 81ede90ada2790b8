/*
 * Builder.create() returns the in-tree CallPlusCallAudioConfigImpl builder; the setters are
 * abstract, so their effect depends on that implementation.
 */
package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCCallPlusAudioConfig {

    public abstract static class Builder {

        public static Builder create() {
            return new cn.rongcloud.callplus.impl.CallPlusCallAudioConfigImpl.Builder();
        }

        public abstract Builder enableAGCControl(boolean enable);

        public abstract Builder enableAGCLimiter(boolean enable);

        public abstract Builder enableEchoFilter(boolean enable);

        public abstract Builder enableHighPassFilter(boolean enable);

        public abstract Builder enablePreAmplifier(boolean enable);

        public abstract Builder setAGCCompression(int compression);

        public abstract Builder setAGCTargetdbov(int targetdbov);

        public abstract Builder setAudioQuality(RCCallPlusAudioQuality audioQuality, RCCallPlusAudioScenario audioScenario);

        public abstract Builder setEchoCancel(RCCallPlusAECMode aecMode);

        public abstract Builder setNoiseSuppression(RCCallPlusNSMode nsMode);

        public abstract Builder setNoiseSuppressionLevel(RCCallPlusNSLevel nsLevel);

        public abstract Builder setPreAmplifierLevel(float preAmplifierLevel);

        public abstract RCCallPlusAudioConfig build();
    }
}
