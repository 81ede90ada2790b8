package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud CallLib enum of this name (the SDK is not served); values as the server's numbers. */
public enum RCCallDirection {
    CALL_OUT(-1),
    GROUP(0),
    CALL_IN(1);

    private final int value;

    RCCallDirection(int value) {
        this.value = value;
    }

    public static RCCallDirection getCallDirection(int value) {
        for (RCCallDirection element : RCCallDirection.values()) {
            if (value == element.getValue()) {
                return element;
            }
        }
        return CALL_OUT;
    }

    public int getValue() {
        return value;
    }
}
