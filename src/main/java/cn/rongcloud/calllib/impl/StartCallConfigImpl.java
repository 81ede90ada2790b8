/*
 * Carries the options for starting a call, a target and an old-version room id, assembled through
 * the nested Builder. Each build() creates a new config holding the builder's current values, so
 * one builder can produce several configs. Any value never set stays null.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;

public class StartCallConfigImpl implements RCStartCallConfig {
    private RCTargetInfo mTargetInfo;
    private String mOldVersionRoomId;

    @Override
    public String getOldVersionRoomId() {
        return mOldVersionRoomId;
    }

    @Override
    public RCTargetInfo getTargetInfo() {
        return mTargetInfo;
    }

    public void setOldVersionRoomId(String oldVersionRoomId) {
        mOldVersionRoomId = oldVersionRoomId;
    }

    public void setTargetInfo(RCTargetInfo targetInfo) {
        mTargetInfo = targetInfo;
    }

    @Override
    public String toString() {
        return "StartCallConfigImpl{" +
                "TargetInfo=" + (mTargetInfo == null ? "null" : mTargetInfo.toString()) +
                ", OldVersionRoomId='" + mOldVersionRoomId + '\'' +
                '}';
    }

    /**
     * Setters return this for chaining. Changes made after build() do not reach configs already
     * built, because build copies the references at that moment.
     */
    public static class Builder extends RCStartCallConfig.Builder {

        private RCTargetInfo mTargetInfo;
        private String mOldVersionRoomId;

        @Override
        public RCStartCallConfig build() {
            StartCallConfigImpl config = new StartCallConfigImpl();
            config.setTargetInfo(mTargetInfo);
            config.setOldVersionRoomId(mOldVersionRoomId);
            return config;
        }

        @Override
        public RCStartCallConfig.Builder setOldVersionRoomId(String oldVersionRoomId) {
            mOldVersionRoomId = oldVersionRoomId;
            return this;
        }

        @Override
        public RCStartCallConfig.Builder setTargetInfo(RCTargetInfo targetInfo) {
            mTargetInfo = targetInfo;
            return this;
        }
    }
}
