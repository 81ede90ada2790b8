/*
 * Holds three iOS push options (a thread id, an APNs collapse id and a rich media URI) behind the
 * RCCallPlusIOSPushConfig interface. Instances come from the nested Builder, whose setters each
 * return the builder for chaining. The build method copies the current values into a new config,
 * so later setter calls do not change configs already built. Options that are never set stay null.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusIOSPushConfig;

public class RCCallPlusIOSPushConfigImpl implements RCCallPlusIOSPushConfig {
    private String thread_id;
    private String apns_collapse_id;
    private String richMediaUri;
    public  RCCallPlusIOSPushConfigImpl(String thread_id, String apns_collapse_id, String richMediaUri) {
        this.thread_id = thread_id;
        this.apns_collapse_id = apns_collapse_id;
        this.richMediaUri = richMediaUri;
    }

    public String getApns_collapse_id() {
        return apns_collapse_id;
    }

    public String getRichMediaUri() {
        return richMediaUri;
    }

    public String getThread_id() {
        return thread_id;
    }

    /**
     * Prints all three values for logging, and a null value appears as the text null.
     */
    @Override
    public String toString() {
        return "RCCallPlusIOSPushConfig{" +
                "thread_id='" + thread_id + '\'' +
                ", apns_collapse_id='" + apns_collapse_id + '\'' +
                ", richMediaUri='" + richMediaUri + '\'' +
                '}';
    }

    public static class Builder extends RCCallPlusIOSPushConfig.Builder {
        private String thread_id;
        private String apns_collapse_id;
        private String richMediaUri;

        @Override
        public RCCallPlusIOSPushConfig.Builder setThreadId(String threadId) {
           this.thread_id = threadId;
           return this;
        }

        @Override
        public RCCallPlusIOSPushConfig.Builder setApnsCollapseId(String apns_collapse_id) {
            this.apns_collapse_id = apns_collapse_id;
            return this;
        }

        @Override
        public RCCallPlusIOSPushConfig.Builder setRichMediaUri(String richMediaUri) {
            this.richMediaUri = richMediaUri;
            return this;
        }

        @Override
        public RCCallPlusIOSPushConfig build() {
           return new RCCallPlusIOSPushConfigImpl(this.thread_id, this.apns_collapse_id, this.richMediaUri);
        }
    }
}
