/*
 * Adapts the CallPlus screen-share audio configuration onto the RTC library's
 * RCRTCScreenShareAudioConfig.Builder. The nested Builder owns one config instance and forwards
 * each matching uid and usage to that instance's RTC builder. It reaches the instance's private
 * field directly, which Java allows for nested classes.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusScreenShareAudioConfig;
import cn.rongcloud.callplus.api.RCCallPlusScreenShareAudioUsage;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareAudioConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;

public class CallPlusScreenShareAudioConfigImpl implements RCCallPlusScreenShareAudioConfig {

  private RCRTCScreenShareAudioConfig.Builder mScreenShareAudioConfigBuilder =
      RCRTCScreenShareAudioConfig.Builder.create();

  public static class Builder extends RCCallPlusScreenShareAudioConfig.Builder {

    private CallPlusScreenShareAudioConfigImpl mScreenShareAudioConfigImpl =
        new CallPlusScreenShareAudioConfigImpl();

    @Override
    public RCCallPlusScreenShareAudioConfig.Builder addMatchingUid(Integer uid) {
      mScreenShareAudioConfigImpl.mScreenShareAudioConfigBuilder.addMatchingUid(uid);
      return this;
    }

    @Override
    public RCCallPlusScreenShareAudioConfig.Builder addMatchingUsage(RCCallPlusScreenShareAudioUsage usage) {
      // A null usage maps to UNKNOWN; otherwise the RTC usage is looked up by the CallPlus usage's
      // integer value.
      RCRTCParamsType.RCRTCScreenShareAudioUsage audioUsage = RCRTCParamsType.RCRTCScreenShareAudioUsage.UNKNOWN;
      if (usage != null) {
        audioUsage = RCRTCParamsType.RCRTCScreenShareAudioUsage.getAudioUsage(usage.getValue());
      }
      mScreenShareAudioConfigImpl.mScreenShareAudioConfigBuilder.addMatchingUsage(audioUsage);
      return this;
    }

    @Override
    public RCCallPlusScreenShareAudioConfig build() {
      // Every call to build on the same Builder returns the same config object, so matches added
      // after build still change the returned config.
      mScreenShareAudioConfigImpl.mScreenShareAudioConfigBuilder.build();
      return mScreenShareAudioConfigImpl;
    }
  }

}
