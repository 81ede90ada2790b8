package cn.rongcloud.rtc.base;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public enum RCRTCMediaType {
    AUDIO(0),
    VIDEO(1),
    AUDIO_VIDEO(2),
    APPLICATION(3);

    private final int value;

    RCRTCMediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static RCRTCMediaType getMediaType(int value) {
        for (RCRTCMediaType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return AUDIO;
    }
}
