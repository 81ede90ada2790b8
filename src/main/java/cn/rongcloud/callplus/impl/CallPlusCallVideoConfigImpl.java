/*
 * Holds a fixed set of video encoding values for a CallPlus call: a bitrate range, a frame rate
 * and a resolution. The nested Builder starts from defaults, and each setter overwrites one value.
 * build copies the current values into a new instance, so later setter calls do not change configs
 * already built. toRTCVideoConfig turns an instance into the RTC layer's stream config, and
 * equalsEx compares two configs field by field.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusVideoConfig;
import cn.rongcloud.callplus.api.RCCallPlusVideoFps;
import cn.rongcloud.callplus.api.RCCallPlusVideoResolution;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCConfigDefaultValues;

/**
 * CallPlus 视频配置信息类
 *
 */
public final class CallPlusCallVideoConfigImpl implements RCCallPlusVideoConfig {

  /**
   * Both bitrate bounds are passed through unchanged; nothing in this class checks that minRate is
   * at most maxRate or that either value is positive.
   */
  private final int maxRate;
  private final int minRate;
  /**
   * Either of these may be null if a Builder setter was given null; toRTCVideoConfig then passes
   * null on to the RTC builder for that value.
   */
  private final RCCallPlusVideoFps videoFps;
  private final RCCallPlusVideoResolution videoResolution;

  public CallPlusCallVideoConfigImpl(
      int maxRate,
      int minRate,
      RCCallPlusVideoFps videoFps,
      RCCallPlusVideoResolution videoResolution) {
    this.maxRate = maxRate;
    this.minRate = minRate;
    this.videoFps = videoFps;
    this.videoResolution = videoResolution;
  }

  @Override
  public boolean equalsEx(RCCallPlusVideoConfig o) {
    // A null argument counts as unequal rather than raising an error.
    if (o == null) {
      return false;
    }
    // All four values must match. Frame rate and resolution are compared with ==, so they match
    // only when both sides hold the same object or both are null.
    return getMinRate() == o.getMinRate()
        && getMaxRate() == o.getMaxRate()
        && getVideoFps() == o.getVideoFps()
        && getVideoResolution() == o.getVideoResolution();
  }

  /**
   * Produces a brace-wrapped key=value summary for log output. Null frame rate or resolution
   * values print as the text null.
   */
  public String formatLogString() {
    return "{"
        + "maxRate="
        + maxRate
        + ", minRate="
        + minRate
        + ", videoFps="
        + videoFps
        + ", videoResolution="
        + videoResolution
        + '}';
  }

  @Override
  public int getMaxRate() {
    return maxRate;
  }

  @Override
  public int getMinRate() {
    return minRate;
  }

  @Override
  public RCCallPlusVideoFps getVideoFps() {
    return videoFps;
  }

  @Override
  public RCCallPlusVideoResolution getVideoResolution() {
    return videoResolution;
  }

  /**
   * Copies both rates as they are and converts frame rate and resolution to their RTC counterparts
   * through their own conversion methods. An unset value is passed as null instead of being
   * converted.
   */
  public RCRTCVideoStreamConfig toRTCVideoConfig() {
    return RCRTCVideoStreamConfig.Builder.create()
        .setMaxRate(maxRate)
        .setMinRate(minRate)
        .setVideoFps(videoFps == null ? null : videoFps.toRTCVideoFps())
        .setVideoResolution(videoResolution == null ? null : videoResolution.toRTCVideoResolution())
        .build();
  }

  public static class Builder extends RCCallPlusVideoConfig.Builder {

    private int maxRate;
    private int minRate;
    private RCCallPlusVideoFps videoFps;
    private RCCallPlusVideoResolution videoResolution;

    /**
     * The default bitrate bounds come from the fixed 480x640 RTC resolution entry. The default
     * frame rate and resolution are read separately from RCConfigDefaultValues, so the default
     * rates are chosen independently of the configured default resolution.
     */
    public Builder() {
      RCRTCParamsType.RCRTCVideoResolution resolution =
          RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640;
      maxRate = resolution.getMaxBitRate();
      minRate = resolution.getMinBitRate();
      videoFps = RCCallPlusVideoFps.parseVideoFps(RCConfigDefaultValues.VIDEO_FPS.getFps());
      videoResolution =
          RCCallPlusVideoResolution.getVideoResolution(RCConfigDefaultValues.VIDEO_RESOLUTION.getLabel());
    }

    @Override
    public RCCallPlusVideoConfig build() {
      return new CallPlusCallVideoConfigImpl(maxRate, minRate, videoFps, videoResolution);
    }

    @Override
    public RCCallPlusVideoConfig.Builder setMaxRate(int maxRate) {
      this.maxRate = maxRate;
      return this;
    }

    @Override
    public RCCallPlusVideoConfig.Builder setMinRate(int minRate) {
      this.minRate = minRate;
      return this;
    }

    @Override
    public RCCallPlusVideoConfig.Builder setVideoFps(RCCallPlusVideoFps videoFps) {
      this.videoFps = videoFps;
      return this;
    }

    @Override
    public RCCallPlusVideoConfig.Builder setVideoResolution(
        RCCallPlusVideoResolution videoResolution) {
      this.videoResolution = videoResolution;
      return this;
    }
  }
}
