/*
 * Maps the two remote stream levels to integer codes, NORMAL as 1 and TINY as 2, and maps a code
 * back to its level.
 */
package cn.rongcloud.callplus.api;

/**
 * 远端资源------大流|小流在使用时的标识
 *
 */
public enum RCCallPlusStreamType {


    /**
     * 小流
     */
    TINY(2),

    /**
     * 大流
     */
    NORMAL(1);

    /**
     * Looks a level up by code; any code other than 1 or 2, such as 0 or 3, falls back to TINY.
     */
    public static RCCallPlusStreamType valueOf(int status) {
        switch (status) {
            case 1:
                return NORMAL;
            case 2:
                return TINY;
        }
        return TINY;
    }

    private int value;

    RCCallPlusStreamType(int type) { this.value = type; }

    public int getValue() { return value; }
}
