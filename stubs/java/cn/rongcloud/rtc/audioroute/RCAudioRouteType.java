package cn.rongcloud.rtc.audioroute;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public enum RCAudioRouteType {
    SPEAKER_PHONE(0),
    EARPIECE(1),
    HEADSET(2),
    HEADSET_BLUETOOTH(3),
    HEADSET_BLUETOOTH_SCO(4);

    private final int value;

    RCAudioRouteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
