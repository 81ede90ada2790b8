/*
 * Holds call settings behind the RCCallConfig interface: join type, audio stream config, media
 * type, and the audio and video encryption flags. The nested Builder collects values in its own
 * fields and copies them into a new CallConfigImpl when build() is called. The config's own
 * setters stay public, so a built config can still be changed. Defaults are the KICK join type,
 * VIDEO media, a null audio config and encryption off.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

public class CallConfigImpl implements RCCallConfig {

    /**
     * These defaults match the Builder's, so a config created directly with new behaves the same
     * as one built from an empty Builder.
     */
    private RCRTCJoinType mJoinType = RCRTCJoinType.KICK;
    /**
     * Null means no audio stream config was given; toString prints " null" in that case.
     */
    private RCRTCAudioStreamConfig mAudioStreamConfig = null;
    private RCRTCMediaType mMediaType = RCRTCMediaType.VIDEO;
    /**
     * Both encryption flags start as false, the Java default for boolean fields.
     */
    private boolean isAudioEncryptionEnable;
    private boolean isVideoEncryptionEnable;

    @Override
    public RCRTCJoinType getJoinType() {
        return mJoinType;
    }

    public void setJoinType(RCRTCJoinType joinType) {
        mJoinType = joinType;
    }

    @Override
    public RCRTCAudioStreamConfig getAudioStreamConfig() {
        return mAudioStreamConfig;
    }

    public void setAudioConfig(RCRTCAudioStreamConfig audioStreamConfig) {
        mAudioStreamConfig = audioStreamConfig;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    public void setMediaType(RCRTCMediaType MediaType) {
        mMediaType = MediaType;
    }

    @Override
    public boolean isAudioEncryptionEnable() {
        return this.isAudioEncryptionEnable;
    }

    @Override
    public boolean isVideoEncryptionEnable() {
        return this.isVideoEncryptionEnable;
    }

    public void enableAudioEncryption(boolean isAudioEncryptionEnable) {
        this.isAudioEncryptionEnable = isAudioEncryptionEnable;
    }

    public void enableVideoEncryption(boolean isVideoEncryptionEnable) {
        this.isVideoEncryptionEnable = isVideoEncryptionEnable;
    }

    /**
     * builder for CallConfigImpl
     */
    public static class Builder extends RCCallConfig.Builder {

        /**
         * Each build() copies whatever these fields hold at that moment, so one Builder can
         * produce several configs, and later setter calls do not change configs that were already
         * built.
         */
        private RCRTCJoinType mJoinType = RCRTCJoinType.KICK;
        private RCRTCAudioStreamConfig mAudioStreamConfig;
        private RCRTCMediaType mMediaType = RCRTCMediaType.VIDEO;
        private boolean mAutoPublish = true;
        private boolean isAudioEncryptionEnable;
        private boolean isVideoEncryptionEnable;


        public Builder() {

        }

        @Override
        public RCCallConfig build() {
            CallConfigImpl callConfig = new CallConfigImpl();

            // Every value is passed through as is, including null for the audio config, with no
            // validation.
            callConfig.setAudioConfig(mAudioStreamConfig);
            callConfig.setJoinType(mJoinType);
            callConfig.setMediaType(mMediaType);

            callConfig.enableAudioEncryption(isAudioEncryptionEnable);
            callConfig.enableVideoEncryption(isVideoEncryptionEnable);

            return callConfig;
        }

        /**
         * Each setter returns this so calls can be chained, for example new
         * Builder().setMediaType(type).enableAudioEncryption(true).build().
         */
        @Override
        public RCCallConfig.Builder setAudioConfig(RCRTCAudioStreamConfig audioConfig) {
            mAudioStreamConfig = audioConfig;
            return this;
        }

        @Override
        public RCCallConfig.Builder setJoinType(RCRTCJoinType joinType) {
            mJoinType = joinType;
            return this;
        }

        @Override
        public RCCallConfig.Builder setMediaType(RCRTCMediaType mediaType) {
            mMediaType = mediaType;
            return this;
        }

        @Override
        public RCCallConfig.Builder enableAudioEncryption(boolean isAudioEncryptionEnable) {
            this.isAudioEncryptionEnable = isAudioEncryptionEnable;
            return this;
        }

        @Override
        public RCCallConfig.Builder enableVideoEncryption(boolean isVideoEncryptionEnable) {
            this.isVideoEncryptionEnable = isVideoEncryptionEnable;
            return this;
        }
    }

    /**
     * The string includes the join type, audio config and both encryption flags, but not the media
     * type.
     */
    @Override
    public String toString() {
        return "CallConfigImpl{" +
                ", JoinType=" + mJoinType +
                ", AudioStreamConfig=" + (mAudioStreamConfig == null ? " null" : mAudioStreamConfig) +
                "isAudioEncryptionEnable=" + isAudioEncryptionEnable + " , " +
                "isVideoEncryptionEnable=" + isVideoEncryptionEnable +
                "'}";
    }
}
