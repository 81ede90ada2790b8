/*
 * Lists the two call types with integer codes, 0 for a one-to-one call and 1 for a multi-party
 * call, and converts a code back.
 */
package cn.rongcloud.callplus.api;

/**
 * 通话类型
 *
 */
public enum RCCallPlusType {
    PRIVATE(0), // 单人
    MULTI(1); // 多人

    private final int value;

    RCCallPlusType(int type) {
        this.value = type;
    }

    /**
     * Scans the constants for a matching code; any other value, such as -1 or 2, gives PRIVATE.
     */
    public static RCCallPlusType setValue(int type) {
        for (RCCallPlusType callPlusType : RCCallPlusType.values()) {
            if (type == callPlusType.getValue()) {
                return callPlusType;
            }
        }

        return PRIVATE;
    }

    public int getValue() {
        return value;
    }
}
