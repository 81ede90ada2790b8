/*
 * Call direction: outgoing -1, group 0, incoming 1.
 */
package cn.rongcloud.callplus.api;

/***
 * 呼叫方向
 */
public enum RCCallPlusDirection {
    CALL_OUT(-1), //去电
    GROUP(0), //多人
    CALL_IN(1); //来电

    private final int value;

    RCCallPlusDirection(int value) {
        this.value = value;
    }

    /**
     * Unmatched values, for example 2, fall back to CALL_OUT.
     */
    public static RCCallPlusDirection getCallDirection(int value) {
        for (RCCallPlusDirection element : RCCallPlusDirection.values()) {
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
