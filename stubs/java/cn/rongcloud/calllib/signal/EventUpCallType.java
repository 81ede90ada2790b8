package cn.rongcloud.calllib.signal;

/* Stand-in for the RongCloud CallLib enum of this name (the SDK is not served): the kinds of call
 * events reported to the server through eventUpCall. */
public enum EventUpCallType {
    REPORT_FIRST_FRAME(1);

    private final int value;

    EventUpCallType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
