/*
 * Carries per-call options as a fixed value built by the nested Builder: push config, extra text,
 * encryption settings, sync data and a custom call id.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusEncryption;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;

public class CallPlusOptionImpl implements RCCallPlusOption {

  /**
   * Any of these fields may be null. The constructor stores whatever the Builder held, and Builder
   * fields that were never set stay null.
   */
  private final RCCallPlusPushConfig pushConfig;
  private final String extra;
  private final RCCallPlusEncryption callPlusEncryption;
  private final String syncData;
  private final String customCallId;

  public CallPlusOptionImpl(
      RCCallPlusPushConfig pushConfig,
      String extra,
      RCCallPlusEncryption callPlusEncryption,
      String syncData,
      String customCallId) {
    this.pushConfig = pushConfig;
    this.extra = extra;
    this.callPlusEncryption = callPlusEncryption;
    this.syncData = syncData;
    this.customCallId = customCallId;
  }

  public RCCallPlusEncryption getCallPlusEncryption() {
    return callPlusEncryption;
  }

  public String getCustomCallId() {
    return customCallId;
  }

  public String getExtra() {
    return extra;
  }

  public RCCallPlusPushConfig getPushConfig() {
    return pushConfig;
  }

  public String getSyncData() {
    return syncData;
  }

  /**
   * A null push config or encryption prints as the bare text null. The string fields are wrapped
   * in quotes, so a null extra prints as extra='null'.
   */
  @Override
  public String toString() {
    return "RCCallPlusOption{" +
        "pushConfig=" + (pushConfig == null ? "null" : pushConfig.toString()) +
        ", extra='" + extra + '\'' +
        ", RCCallPlusEncryption=" + (callPlusEncryption != null ? callPlusEncryption.toString() : "null") +
        ", syncData='" + syncData + '\'' +
        ", customCallId='" + customCallId + '\'' +
        '}';
  }

  /**
   * Starts with every field null. Each setter overwrites one value and returns the builder for
   * chaining. build takes a snapshot of the current values, so one builder can produce several
   * options objects.
   */
  public static class Builder extends RCCallPlusOption.Builder {

    private RCCallPlusPushConfig pushConfig;
    private String extra;
    private RCCallPlusEncryption callPlusEncryption;
    private String syncData;
    private String customCallId;

    public Builder() {}

    @Override
    public RCCallPlusOption build() {
      return new CallPlusOptionImpl(
          this.pushConfig,
          this.extra,
          this.callPlusEncryption,
          this.syncData,
          this.customCallId);
    }

    @Override
    public RCCallPlusOption.Builder setCallPlusEncryption(RCCallPlusEncryption callPlusEncryption) {
      this.callPlusEncryption = callPlusEncryption;
      return this;
    }

    public RCCallPlusOption.Builder setCustomCallId(String customCallId) {
      this.customCallId = customCallId;
      return this;
    }

    @Override
    public RCCallPlusOption.Builder setExtra(String extra) {
      this.extra = extra;
      return this;
    }

    @Override
    public RCCallPlusOption.Builder setPushConfig(RCCallPlusPushConfig pushConfig) {
      this.pushConfig = pushConfig;
      return this;
    }

    @Override
    public RCCallPlusOption.Builder setSyncData(String syncData) {
      this.syncData = syncData;
      return this;
    }
  }
}
