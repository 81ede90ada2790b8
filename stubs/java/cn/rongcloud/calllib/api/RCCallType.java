package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud CallLib enum of this name (the SDK is not served); values as the server's numbers. */
public enum RCCallType {
    PRIVATE(0),
    GROUP(1);

    private final int value;

    RCCallType(int value) {
        this.value = value;
    }

    public static RCCallType setValue(int value) {
        for (RCCallType element : RCCallType.values()) {
            if (value == element.getValue()) {
                return element;
            }
        }
        return PRIVATE;
    }

    public int getValue() {
        return value;
    }
}
