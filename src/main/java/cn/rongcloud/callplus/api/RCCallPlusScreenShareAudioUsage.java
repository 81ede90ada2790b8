/*
 * Audio usage kinds for screen sharing: media 1, game 14, unknown 0.
 */
package cn.rongcloud.callplus.api;

/**
 * 屏幕共享时, 声音的用途.
 */
public enum RCCallPlusScreenShareAudioUsage {
    /**
     * 媒体
     */
    MEDIA(1),
    /**
     * 游戏
     */
    GAME(14),
    /**
     * 未知
     */
    UNKNOWN(0);

    int value;

    RCCallPlusScreenShareAudioUsage(int value) {
        this.value = value;
    }

    /**
     * Exact code match; values between the defined codes, such as 2 or 13, return UNKNOWN.
     */
    public static RCCallPlusScreenShareAudioUsage getAudioUsage(int value) {
        for (RCCallPlusScreenShareAudioUsage usage : RCCallPlusScreenShareAudioUsage.values()) {
            if (value == usage.value) {
                return usage;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
