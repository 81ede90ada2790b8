/*
 * Collects audio processing and quality settings for a call, storing them in a wrapped RTC audio
 * stream config builder plus two separately kept fields for quality and scenario. The nested
 * Builder owns one config object from the start and writes every setter straight into it, mapping
 * CallPlus enums to their RTC counterparts by value and substituting defaults when the echo-cancel
 * mode, noise-suppression mode or level is null. Readers then pull an RCRTCAudioStreamConfig
 * through getAudioStreamConfigBuilder and read quality and scenario through their own getters.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAECMode;
import cn.rongcloud.callplus.api.RCCallPlusAudioConfig;
import cn.rongcloud.callplus.api.RCCallPlusAudioQuality;
import cn.rongcloud.callplus.api.RCCallPlusAudioScenario;
import cn.rongcloud.callplus.api.RCCallPlusNSLevel;
import cn.rongcloud.callplus.api.RCCallPlusNSMode;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCConfigDefaultValues;
import cn.rongcloud.rtc.center.stream.RCAudioStreamConfigImpl;

/**
 * Internal call audio configuration class
 */
public final class CallPlusCallAudioConfigImpl extends RCCallPlusAudioConfig {
    /**
     * Receives all stream settings from the nested Builder; only calling build on it turns them
     * into an RCRTCAudioStreamConfig.
     */
    private final RCRTCAudioStreamConfig.Builder mAudioStreamConfigBuilder;

    //Call session quality.
    private RCRTCParamsType.AudioQuality mAudioQuality = null;
    //Call session scenarios.
    private RCRTCParamsType.AudioScenario mAudioScenario = null;

    public CallPlusCallAudioConfigImpl() {
        this.mAudioStreamConfigBuilder = RCRTCAudioStreamConfig.Builder.create();
    }

    public String formatLogString() {
        if (this.mAudioStreamConfigBuilder == null) {
            return "null";
        }
        // The cast requires the wrapped builder to produce an RCAudioStreamConfigImpl, otherwise a
        // ClassCastException is thrown; each call builds a config just to format it.
        return ((RCAudioStreamConfigImpl) this.mAudioStreamConfigBuilder.build()).formatLogString();
    }

    /**
     * Stays null until setAudioQuality receives a non-null quality, so callers must handle null;
     * getAudioScenario behaves the same for the scenario.
     */
    public RCRTCParamsType.AudioQuality getAudioQuality() {
        return mAudioQuality;
    }

    public RCRTCParamsType.AudioScenario getAudioScenario() {
        return mAudioScenario;
    }

    /**
     * Despite its name, returns the result of build on the wrapped builder, calling build anew on
     * every call.
     */
    public RCRTCAudioStreamConfig getAudioStreamConfigBuilder() {
        return mAudioStreamConfigBuilder.build();
    }

    /**
     * RCCallPlusAudioConfig.Builder implementation class
     */
    public static class Builder extends RCCallPlusAudioConfig.Builder {
        /**
         * One config per Builder: every setter mutates it directly and build returns that same
         * object each time, so setter calls made after build still change a config already handed
         * out.
         */
        private final CallPlusCallAudioConfigImpl audioConfig = new CallPlusCallAudioConfigImpl();

        @Override
        public RCCallPlusAudioConfig build() {
            return audioConfig;
        }

        @Override
        public RCCallPlusAudioConfig.Builder enableAGCControl(boolean enable) {
            // Boolean and numeric setters forward their argument unchanged to the stream builder,
            // with no range checks in this class.
            this.audioConfig.mAudioStreamConfigBuilder.enableAGCControl(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder enableAGCLimiter(boolean enable) {
            this.audioConfig.mAudioStreamConfigBuilder.enableAGCLimiter(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder enableEchoFilter(boolean enable) {
            this.audioConfig.mAudioStreamConfigBuilder.enableEchoFilter(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder enableHighPassFilter(boolean enable) {
            this.audioConfig.mAudioStreamConfigBuilder.enableHighPassFilter(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder enablePreAmplifier(boolean enable) {
            this.audioConfig.mAudioStreamConfigBuilder.enablePreAmplifier(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setAGCCompression(int compression) {
            this.audioConfig.mAudioStreamConfigBuilder.setAGCCompression(compression);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setAGCTargetdbov(int targetdbov) {
            this.audioConfig.mAudioStreamConfigBuilder.setAGCTargetdbov(targetdbov);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setAudioQuality(RCCallPlusAudioQuality audioQuality, RCCallPlusAudioScenario audioScenario) {
            // Each argument is applied independently; a null one leaves the earlier value, null on
            // a new builder, in place. Quality is matched by the CallPlus quality's bitrate, and
            // the scenario is looked up from the CallPlus scenario's value.
            if (audioQuality != null) {
                //Set audio session bit rate.
                this.audioConfig.mAudioQuality = RCRTCParamsType.AudioQuality.getAudioQuality(audioQuality.getBitrate());
            }
            if (audioScenario != null) {
                //Set audio session scenario.
                this.audioConfig.mAudioScenario = RCRTCParamsType.AudioScenario.valueOf(audioScenario.getValue());
            }
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setEchoCancel(RCCallPlusAECMode aecMode) {
            // A null mode falls back to AEC_MODE2's value; a non-null one is translated through
            // its own value, so setEchoCancel(null) hands the stream builder whatever parseValue
            // returns for AEC_MODE2.getValue().
            RCRTCParamsType.AECMode value = RCRTCParamsType.AECMode.parseValue(
                    aecMode == null ? RCRTCParamsType.AECMode.AEC_MODE2.getValue() : aecMode.getValue());
            this.audioConfig.mAudioStreamConfigBuilder.setEchoCancel(value);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setNoiseSuppression(RCCallPlusNSMode nsMode) {
            // A null mode falls back to the RTC default noise-suppression value from
            // RCConfigDefaultValues; otherwise the CallPlus mode's value is parsed into an RTC
            // NSMode.
            RCRTCParamsType.NSMode mode = RCRTCParamsType.NSMode.parseValue(
                    nsMode == null
                            ? RCConfigDefaultValues.AUDIO_NOISE_SUPPRESSION.getValue() : nsMode.getValue());
            this.audioConfig.mAudioStreamConfigBuilder.setNoiseSuppression(mode);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setNoiseSuppressionLevel(RCCallPlusNSLevel nsLevel) {
            // Same pattern for the level: null uses the RCConfigDefaultValues noise-suppression
            // level, otherwise the CallPlus level's value is parsed into an RTC NSLevel.
            RCRTCParamsType.NSLevel level = RCRTCParamsType.NSLevel.parseValue(
                    nsLevel == null
                            ? RCConfigDefaultValues.AUDIO_NOISE_SUPPRESSION_LEVEL.getValue() : nsLevel.getValue());
            this.audioConfig.mAudioStreamConfigBuilder.setNoiseSuppressionLevel(level);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setPreAmplifierLevel(float preAmplifierLevel) {
            this.audioConfig.mAudioStreamConfigBuilder.setPreAmplifierLevel(preAmplifierLevel);
            return this;
        }
    }
}
