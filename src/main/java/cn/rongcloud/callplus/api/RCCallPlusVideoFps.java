/*
 * Lists the supported video frame rates, each with a bitrate multiplier, and converts strings,
 * ints and RTC-layer frame-rate values into one another.
 */
package cn.rongcloud.callplus.api;

import android.text.TextUtils;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public enum RCCallPlusVideoFps {
    /**
     * 10fps
     */
    Fps_10(10, 1.0f),
    /**
     * 15fps
     */
    Fps_15(15, 1.0f),

    /**
     * 24fps
     */
    Fps_24(24, 1.5f),
    /**
     * 30fps
     */
    Fps_30(30, 1.5f);

    /**
     * 帧率
     */
    private int mFps;
    /**
     * 视频码率经验调节因子
     */
    private float mMultiplier;

    RCCallPlusVideoFps(int fps, float multiplier) {
        mFps = fps;
        mMultiplier = multiplier;
    }

    /**
     * 根据帧率字符串获得对应的枚举
     */
    public static RCCallPlusVideoFps getVideoFps(String fps) {
        for (RCCallPlusVideoFps videoFps : RCCallPlusVideoFps.values()) {
            // Matches an underscore, the rate, then an f, anywhere in the lowercased input. For
            // example, "x_24fps" contains "_24f" and gives Fps_24. A null or empty input, or one
            // with no match, falls through to Fps_15.
            if (!TextUtils.isEmpty(fps) && fps.toLowerCase().contains(String.format("_%df", videoFps.getFps()))) {
                return videoFps;
            }
        }
        return Fps_15;
    }

    /**
     * Only an exact frame-rate value matches, so 20 or 60 gives Fps_15.
     */
    public static RCCallPlusVideoFps parseVideoFps(int fps) {
        for (RCCallPlusVideoFps videoFps : RCCallPlusVideoFps.values()) {
            if (videoFps.getFps() == fps) {
                return videoFps;
            }
        }
        return Fps_15;
    }

    public int getFps() {
        return mFps;
    }

    public float getMultiplier() {
        return mMultiplier;
    }

    /**
     * Converts by passing the numeric frame rate to the RTC layer's own lookup, so the result
     * depends on that method's mapping.
     */
    public RCRTCParamsType.RCRTCVideoFps toRTCVideoFps() {
        return RCRTCParamsType.RCRTCVideoFps.parseVideoFps(getFps());
    }

    @Override
    public String toString() {
        return name();
    }

}
