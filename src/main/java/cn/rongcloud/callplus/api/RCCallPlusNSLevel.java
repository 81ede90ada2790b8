/*
 * Five noise-suppression levels numbered 0 to 4.
 */
package cn.rongcloud.callplus.api;

/**
 * 降噪等级
 */
public enum RCCallPlusNSLevel {
    NS_LOW(0),
    NS_MODERATE(1),
    NS_HIGH(2),
    NS_VERYHIGH(3),
    NS_MUSIC(4);

    private int value;

    RCCallPlusNSLevel(int value) {
        this.value = value;
    }

    /**
     * Maps 0, 2 and 3 directly; 1, 4 and anything else return NS_MODERATE, so parsing never yields
     * NS_MUSIC.
     */
    public static RCCallPlusNSLevel parseValue(int value) {
        switch (value) {
            case 3:
                return NS_VERYHIGH;
            case 2:
                return NS_HIGH;
            case 0:
                return NS_LOW;
            case 1:
            default:
                return NS_MODERATE;
        }
    }

    public int getValue() {
        return value;
    }

}
