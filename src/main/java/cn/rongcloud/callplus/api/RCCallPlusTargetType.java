/*
 * Lists the kinds of call target, each with an integer code (0, 1 and 3), and converts a code back
 * into a kind.
 */
package cn.rongcloud.callplus.api;

/**
 * Call Plus 目标类型
 *
 */
public enum RCCallPlusTargetType {
    /**
     * 单人
     */
    PERSONAL(0),
    /**
     * 群组
     */
    GROUP(1),
    /**
     * 部门
     */
    DEPARTMENT(3);

    private final int value;

    RCCallPlusTargetType(int type) {
        this.value = type;
    }

    /**
     * Scans the constants for a matching code; an unknown code such as 2 falls back to PERSONAL.
     */
    public static RCCallPlusTargetType setValue(int type) {
        for (RCCallPlusTargetType callPlusTargetType : RCCallPlusTargetType.values()) {
            if (type == callPlusTargetType.getValue()) {
                return callPlusTargetType;
            }
        }

        return PERSONAL;
    }

    public int getValue() {
        return value;
    }
}
