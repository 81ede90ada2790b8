/*
 * Holds the settings used to start a call: call type, media type, target user ids and a call
 * option. BuilderImpl collects these values through chained setters, and build copies them into a
 * new config that exposes them only through getters. toString renders the media type, call type
 * and users for logging, and leaves out the option.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusStartConfig;
import cn.rongcloud.callplus.api.RCCallPlusType;

import java.util.List;

/**
 * RCCallPlusType: 发起音视频通话枚举 RCCallPlusMediaType: 音视频通话类型 List<String>: 选择通话用户 RCCallPlusOption: 音视频通话配置项
 */
public final class CallPlusStartConfigImpl implements RCCallPlusStartConfig {

  private RCCallPlusType callType;
  private List<String> callUsers;
  private RCCallPlusMediaType mediaType;
  private RCCallPlusOption callPlusOption;

  @Override
  public RCCallPlusOption getCallPlusOption() {
    return callPlusOption;
  }

  @Override
  public RCCallPlusType getCallType() {
    return callType;
  }

  @Override
  public List<String> getCallUsers() {
    return callUsers;
  }

  @Override
  public RCCallPlusMediaType getMediaType() {
    return mediaType;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("{");
    sb.append("mediaType :")
        .append(mediaType == null ? "null" : mediaType.name())
        .append(" ,")
        .append("callType :")
        .append(callType == null ? "null" : callType.name())
        .append(" ,");

    // A null or empty user list prints as "callUsers [null]". Otherwise each id is followed by ",
    // ", so a list holding "a" and "b" prints "callUsers [a, b, ]". A null enum field above prints
    // as "null".
    if (callUsers == null || callUsers.size() == 0) {
      sb.append("callUsers [null]");
    } else {
      sb.append("callUsers [");
      for (String userId : callUsers) {
        sb.append(userId).append(", ");
      }
      sb.append("]");
    }
    sb.append("}");

    return sb.toString();
  }

  /**
   * Fields start as null and stay null unless a setter is called. build does no validation, so a
   * config can carry any mix of null values, and each build call creates a fresh config from the
   * current values.
   */
  public static class BuilderImpl extends Builder {

    private RCCallPlusType callType;
    private List<String> callUsers;
    private RCCallPlusMediaType mediaType;
    private RCCallPlusOption callPlusOption;

    @Override
    public RCCallPlusStartConfig build() {
      CallPlusStartConfigImpl config = new CallPlusStartConfigImpl();
      config.mediaType = mediaType;
      config.callType = callType;
      // The list reference is shared, not copied, so later changes to the caller's list show up in
      // every config built from it.
      config.callUsers = callUsers;
      config.callPlusOption = callPlusOption;
      return config;
    }


    @Override
    public Builder setCallPlusOption(RCCallPlusOption callPlusOption) {
      this.callPlusOption = callPlusOption;
      return this;
    }

    @Override
    public Builder setCallType(RCCallPlusType callType) {
      this.callType = callType;
      return this;
    }

    @Override
    public Builder setCallUsers(List<String> callUsers) {
      this.callUsers = callUsers;
      return this;
    }

    @Override
    public Builder setMediaType(RCCallPlusMediaType mediaType) {
      this.mediaType = mediaType;
      return this;
    }

  }

}
