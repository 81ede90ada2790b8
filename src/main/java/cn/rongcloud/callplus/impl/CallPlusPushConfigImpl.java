/*
 * Holds push notification settings for a call as a fixed value made by the nested Builder: a
 * title, separate iOS and Android configs, a title-suppression flag and a template id. The
 * suppression flag is stored as an int with three states rather than a boolean. This lets an unset
 * choice be told apart from an explicit true or false.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAndroidPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusIOSPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;

/**
 * CallPlus的推送配置类
 */
public final class CallPlusPushConfigImpl implements RCCallPlusPushConfig {

    private final String pushTitle;
    private final RCCallPlusIOSPushConfig iOSConfig;
    private final RCCallPlusAndroidPushConfig androidConfig;
    /**
     * Holds -1 when the Builder never set the flag, 1 for disable and 0 for enable, as mapped by
     * Builder.setDisablePushTitle.
     */
    private final int mDisablePushTitle;
    private final String templateId;

    public CallPlusPushConfigImpl(String pushTitle, RCCallPlusIOSPushConfig iOSConfig, RCCallPlusAndroidPushConfig androidConfig, int disablePushTitle, String templateId) {
        this.pushTitle = pushTitle;
        this.iOSConfig = iOSConfig;
        this.androidConfig = androidConfig;
        this.mDisablePushTitle = disablePushTitle;
        this.templateId = templateId;
    }

    public RCCallPlusAndroidPushConfig getAndroidConfig() {
        return androidConfig;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getTemplateId() {
        return templateId;
    }

    public RCCallPlusIOSPushConfig getiOSConfig() {
        return iOSConfig;
    }

    /**
     * Despite the is prefix, this returns the raw three-state int, so callers must treat -1 as not
     * set rather than reading any nonzero value as true.
     */
    public int isDisablePushTitle() {
        return mDisablePushTitle;
    }

    @Override
    public String toString() {
        // The iOS and Android configs print as null when unset. The flag prints as its number, for
        // example disablePushTitle=-1 when it was never set.
        return "RCCallPlusPushConfig{" +
                "pushTitle='" + pushTitle + '\'' +
                ", iOSConfig=" + (iOSConfig == null ? "null" : iOSConfig.toString()) +
                ", androidConfig=" + (androidConfig != null ? androidConfig.toString() : "null") +
                ", disablePushTitle=" + mDisablePushTitle +
                ", templateId='" + templateId + '\'' +
                '}';
    }

    public static class Builder extends RCCallPlusPushConfig.Builder {
        private String mPushTitle;
        private RCCallPlusIOSPushConfig miOSConfig;
        private RCCallPlusAndroidPushConfig mAndroidConfig;
        /**
         * Defaults to -1, so build produces the not-set state unless setDisablePushTitle is
         * called.
         */
        private int mDisablePushTitle = -1;
        private String mTemplateId;

        public Builder() {
        }

        @Override
        public RCCallPlusPushConfig build() {
            return new CallPlusPushConfigImpl(this.mPushTitle, this.miOSConfig, this.mAndroidConfig, this.mDisablePushTitle, this.mTemplateId);
        }

        @Override
        public RCCallPlusPushConfig.Builder setAndroidConfig(RCCallPlusAndroidPushConfig androidConfig) {
            this.mAndroidConfig = androidConfig;
            return this;
        }

        @Override
        public RCCallPlusPushConfig.Builder setDisablePushTitle(boolean disable) {
            // Maps true to 1 and false to 0. Once this has been called, this builder has no way
            // back to -1.
            this.mDisablePushTitle = disable ? 1 : 0;
            return this;
        }

        @Override
        public RCCallPlusPushConfig.Builder setIOSConfig(RCCallPlusIOSPushConfig iOSConfig) {
            this.miOSConfig = iOSConfig;
            return this;
        }

        @Override
        public RCCallPlusPushConfig.Builder setPushTitle(String pushTitle) {
            this.mPushTitle = pushTitle;
            return this;
        }

        @Override
        public RCCallPlusPushConfig.Builder setTemplateId(String templateId) {
            this.mTemplateId = templateId;
            return this;
        }
    }
}
