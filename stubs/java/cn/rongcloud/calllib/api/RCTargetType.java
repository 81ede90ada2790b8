package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud CallLib enum of this name (the SDK is not served); values as the server's numbers. */
public enum RCTargetType {
    PERSONAL(0),
    GROUP(1),
    DEPARTMENT(3);

    private final int value;

    RCTargetType(int value) {
        this.value = value;
    }

    public static RCTargetType setValue(int value) {
        for (RCTargetType element : RCTargetType.values()) {
            if (value == element.getValue()) {
                return element;
            }
        }
        return PERSONAL;
    }

    public int getValue() {
        return value;
    }
}
