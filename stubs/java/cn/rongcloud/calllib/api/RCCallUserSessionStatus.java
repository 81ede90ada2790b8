package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud CallLib enum of this name (the SDK is not served); values as the server's numbers. */
public enum RCCallUserSessionStatus {
    NONE(-1),
    IDLE(0),
    CALLING(100),
    INVITED(101),
    RINGING(102),
    BUSY_LINE_RINGING(103),
    BUSY_LINE_WAIT(104),
    CONNECTING(200),
    ON_CALL(300),
    ENDED(1000),
    NO_ANSWER(1001),
    MISSED(1002),
    CANCELED(1003),
    DECLINED(1004),
    ERROR(2000);

    private final int value;

    RCCallUserSessionStatus(int value) {
        this.value = value;
    }

    public static RCCallUserSessionStatus getCallUserSessionStatus(int value) {
        for (RCCallUserSessionStatus element : RCCallUserSessionStatus.values()) {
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
