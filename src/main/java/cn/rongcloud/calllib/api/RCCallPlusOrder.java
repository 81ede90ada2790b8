/*
 * Sort order with wire values 0 and 1; valueOf(int) maps any other number, such as 5 or -1, to
 * ASCENDING instead of failing.
 */
package cn.rongcloud.calllib.api;

public enum RCCallPlusOrder {
    /**
     * 升序
     */
    ASCENDING(0),
    /**
     * 降序
     */
    DESCENDING(1),;

    private final int value;

    public static RCCallPlusOrder valueOf(int value) {
        for (RCCallPlusOrder property : RCCallPlusOrder.values()) {
            if (property.value == value) {
                return property;
            }
        }
        return ASCENDING;
    }

    RCCallPlusOrder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
