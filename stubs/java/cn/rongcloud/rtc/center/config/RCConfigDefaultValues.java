package cn.rongcloud.rtc.center.config;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public enum RCConfigDefaultValues {
    VIDEO_FPS(15, 15, "480x640"),
    VIDEO_RESOLUTION(0, 15, "480x640"),
    AUDIO_NOISE_SUPPRESSION(0, 0, ""),
    AUDIO_NOISE_SUPPRESSION_LEVEL(0, 0, "");

    private final int value;
    private final int fps;
    private final String label;

    RCConfigDefaultValues(int value, int fps, String label) {
        this.value = value;
        this.fps = fps;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public int getFps() {
        return fps;
    }

    public String getLabel() {
        return label;
    }
}
