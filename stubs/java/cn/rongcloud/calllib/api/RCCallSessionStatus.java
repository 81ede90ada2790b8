package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud CallLib enum of this name (the SDK is not served); values as the server's numbers. */
public enum RCCallSessionStatus {
    NONE(-1),
    IDLE(0),
    CALLING(100),
    CONNECTING(200),
    ON_CALL(300),
    ENDED(1000),
    ERROR(2000);

    private final int value;

    RCCallSessionStatus(int value) {
        this.value = value;
    }

    public static RCCallSessionStatus getCallSessionStatus(int value) {
        for (RCCallSessionStatus element : RCCallSessionStatus.values()) {
            if (value == element.getValue()) {
                return element;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
