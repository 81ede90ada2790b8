/*
 * Two resource states: disabled 0 and normal 1.
 */
package cn.rongcloud.callplus.api;

public enum RCCallPlusResourceState {
    DISABLED(0),
    NORMAL(1);

    int value;

    /**
     * Anything but 0 or 1, for example 2, reads as NORMAL.
     */
    public static RCCallPlusResourceState valueOf(int value) {
        for (RCCallPlusResourceState state : RCCallPlusResourceState.values()) {
            if (value == state.value) {
                return state;
            }
        }
        return NORMAL;
    }

    RCCallPlusResourceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
