/*
 * Lists video resolutions, each with width, height, a minimum and maximum bitrate and a "WxH"
 * label. It finds an entry by label text, by exact size, or by the nearest larger area. Entries
 * are declared with width no greater than height, and lookups depend on declaration order.
 */
package cn.rongcloud.callplus.api;

import android.text.TextUtils;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public enum RCCallPlusVideoResolution {

    /**
     * Invalid value
     */
    RESOLUTION_INVALID(0, 0, 0, 0),

    /**
     * 16 * 16
     */
    RESOLUTION_16_16(16, 16, 8, 10),

    /**
     * 144px X 176px
     */
    RESOLUTION_144_176(144, 176, 80, 150),

    /**
     * 144px X 256px
     */
    RESOLUTION_144_256(144, 256, 120, 240),

    /**
     * 180px X 180px
     */
    RESOLUTION_180_180(180, 180, 100, 200),

    /**
     * 180px X 240px
     */
    RESOLUTION_180_240(180, 240, 120, 240),
    /**
     * 180px X 320px
     */
    RESOLUTION_180_320(180, 320, 120, 280),

    /**
     * 240px X 240px
     */
    RESOLUTION_240_240(240, 240, 120, 280),
    /**
     * 240px X 320px
     */
    RESOLUTION_240_320(240, 320, 120, 400),

    /**
     * 360px X 360px
     */
    RESOLUTION_360_360(360, 360, 140, 520),
    /**
     * 360px X 480px
     */
    RESOLUTION_360_480(360, 480, 150, 650),
    /**
     * 360px X 640px
     */
    RESOLUTION_360_640(360, 640, 180, 800),

    /**
     * 480px X 480px
     */
    RESOLUTION_480_480(480, 480, 180, 800),

    /**
     * 480px X 640px
     */
    RESOLUTION_480_640(480, 640, 200, 900),

    /**
     * 480px X 848px
     */
    RESOLUTION_480_848(480, 848, 200, 1860),
    /**
     * 480px X 720px
     */
    RESOLUTION_480_720(480, 720, 200, 1000),

    /**
     * 720px X 960px
     */
    RESOLUTION_720_960(720, 960, 250, 2000),
    /**
     * 720px X 1280px
     */
    RESOLUTION_720_1280(720, 1280, 250, 2200),

    /**
     * 1080px X 1920px
     */
    RESOLUTION_1080_1920(1080, 1920, 400, 4000);


    /**
     * 视图宽
     */
    private int mWidth;

    /**
     * 视图高
     */
    private int mHeight;

    /**
     * 最小码率
     */
    private int mMinBitRate;
    /**
     * 最大码率
     */
    private int mMaxBitRate;

    /**
     * Built in the constructor as width, "x", height, for example "720x1280"; the string lookup
     * searches for it.
     */
    private String mLabel;


    RCCallPlusVideoResolution(int width, int height, int min, int max) {
        mWidth = width;
        mHeight = height;
        mMinBitRate = min;
        mMaxBitRate = max;
        mLabel = mWidth + "x" + mHeight;
    }

    /**
     * 根据分辨率字符串获得对应的枚举
     */
    public static RCCallPlusVideoResolution getVideoResolution(String resolution) {
        // Lowercases the input, so "480X640" matches the "480x640" label. The first entry in
        // declaration order whose label appears anywhere in the string wins. A null or empty
        // string, or one with no match, gives RESOLUTION_INVALID.
        for (RCCallPlusVideoResolution videoResolution : RCCallPlusVideoResolution.values()) {
            if (!TextUtils.isEmpty(resolution) && resolution.toLowerCase().contains(videoResolution.getLabel())) {
                return videoResolution;
            }
        }
        return RCCallPlusVideoResolution.RESOLUTION_INVALID;
    }

    public static RCCallPlusVideoResolution getVideoResolution(int width, int height) {
        // Returns an exact match when one exists; otherwise scans in declaration order and returns
        // the first entry whose area is at least the requested area. A request for 480x720
        // (345600) returns the exact entry even though RESOLUTION_480_848 (407040) precedes it.
        RCCallPlusVideoResolution exact = parseVideoResolution(width, height);
        if (exact != RCCallPlusVideoResolution.RESOLUTION_INVALID) {
            return exact;
        }
        // For 400x400 (area 160000), the first entry whose area is at least as large is
        // RESOLUTION_360_480 (172800), since RESOLUTION_360_360 has only 129600.
        for (RCCallPlusVideoResolution videoResolution : RCCallPlusVideoResolution.values()) {
            if (width == videoResolution.getWidth() && height == videoResolution.getHeight()) {
                return videoResolution;
            }

            // 精确匹配不中时取第一个面积不小于请求面积的分辨率
            int area = width * height;
            // RESOLUTION_INVALID comes first with area 0, so any request with area 0 or less, such
            // as 0x5, returns it right away.
            int videoResolutionArea = videoResolution.getWidth() * videoResolution.getHeight();
            if (area <= videoResolutionArea) {
                return videoResolution;
            }
        }

        // Reached when the request is bigger than every entry, for example 2000x2000 (4000000)
        // against 1080x1920 (2073600).
        return RCCallPlusVideoResolution.RESOLUTION_INVALID;
    }

    /**
     * Width and height must both match in this order, so 640x480 does not match RESOLUTION_480_640
     * and gives RESOLUTION_INVALID.
     */
    public static RCCallPlusVideoResolution parseVideoResolution(int width, int height) {
        for (RCCallPlusVideoResolution videoResolution : RCCallPlusVideoResolution.values()) {
            if (videoResolution.getHeight() == height && videoResolution.getWidth() == width) {
                return videoResolution;
            }
        }
        return RCCallPlusVideoResolution.RESOLUTION_INVALID;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public String getLabel() {
        return this.mLabel;
    }

    public int getMaxBitRate() {
        return this.mMaxBitRate;
    }

    public int getMinBitRate() {
        return this.mMinBitRate;
    }

    public int getWidth() {
        return this.mWidth;
    }

    /**
     * Converts by exact width and height through the RTC layer's lookup; no area fallback is used
     * here.
     */
    public RCRTCParamsType.RCRTCVideoResolution toRTCVideoResolution() {
        return RCRTCParamsType.RCRTCVideoResolution.parseVideoResolution(getWidth(), getHeight());
    }

    @Override
    public String toString(){
        String name = name();
        int width = getWidth();
        int height = getHeight();
        int enableMinBitRate = getMinBitRate();
        int enableMaxBitRate = getMaxBitRate();
        StringBuilder sb = new StringBuilder();

        // Produces, for example, "Resolution RESOLUTION_480_640 width = 480 height = 640
        // minBitRate = 200 maxBitRate = 900 " with a trailing space.
        sb.append("Resolution ")
                .append(name)
                .append(" width = ")
                .append(width)
                .append(" height = ")
                .append(height)
                .append(" minBitRate = ")
                .append(enableMinBitRate)
                .append(" maxBitRate = ")
                .append(enableMaxBitRate)
                .append(" ");
        return sb.toString();
    }

}
