package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud CallLib enum of this name (the SDK is not served); values as the server's numbers. */
public enum RCHasCallStatus {
    NO_EXISTING_CALL(0),
    HAS_CALL(1);

    private final int value;

    RCHasCallStatus(int value) {
        this.value = value;
    }

    public static RCHasCallStatus getHasCallStatus(int value) {
        for (RCHasCallStatus element : RCHasCallStatus.values()) {
            if (value == element.getValue()) {
                return element;
            }
        }
        return NO_EXISTING_CALL;
    }

    public int getValue() {
        return value;
    }
}
