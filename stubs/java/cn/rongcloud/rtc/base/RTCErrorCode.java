package cn.rongcloud.rtc.base;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public enum RTCErrorCode {
    SUCCESS(0, "success"),
    CANCEL_OPERATOR(50001, "operation cancelled"),
    RongRTCCodeHttpError(50002, "http error"),
    RongRTCCodeHttpTimeoutError(50003, "http timeout"),
    RongRTCCodeNetworkUnavailable(50004, "network unavailable"),
    RongRTCCodeSignalServerNotConnect(50005, "signal server not connected"),
    RongRTCCodeIMError(50006, "im error"),
    RongRTCCodeNotInRoom(50007, "not in room"),
    RongRTCCodeParameterError(50008, "parameter error"),
    UNKNOWN(-1, "unknown");

    private final int value;
    private final String reason;

    RTCErrorCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }
}
