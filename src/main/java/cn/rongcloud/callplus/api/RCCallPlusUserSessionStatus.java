/*
 * Lists per-user call session states with integer codes grouped by range, such as 100s, 200, 300,
 * 1000s and 2000, and converts a code back into a state.
 */
package cn.rongcloud.callplus.api;

public enum RCCallPlusUserSessionStatus {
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

    RCCallPlusUserSessionStatus(int type) {
        this.value = type;
    }

    /**
     * Linear scan over the constants; a code that matches none, such as 105, gives NONE (-1) and
     * never null.
     */
    public static RCCallPlusUserSessionStatus getCallUserSessionStatus(int type) {
        for (RCCallPlusUserSessionStatus callUserSessionStatus : RCCallPlusUserSessionStatus.values()) {
            if (type == callUserSessionStatus.getValue()) {
                return callUserSessionStatus;
            }
        }

        return NONE;
    }

    public int getValue() {
        return value;
    }
}
