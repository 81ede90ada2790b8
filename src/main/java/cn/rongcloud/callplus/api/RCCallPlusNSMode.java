/*
 * Four noise-suppression modes whose codes match their mode numbers 0 to 3.
 */
package cn.rongcloud.callplus.api;

/**
 * 降噪
 */
public enum RCCallPlusNSMode {
    NS_MODE0(0),
    NS_MODE1(1),
    NS_MODE2(2),
    NS_MODE3(3);

    private int value;

    RCCallPlusNSMode(int value) {
        this.value = value;
    }

    /**
     * Values 1 to 3 map to their modes; 0 and anything else, such as 4 or -1, give NS_MODE0.
     */
    public static RCCallPlusNSMode parseValue(int value) {
        switch (value) {
            case 3:
                return NS_MODE3;
            case 2:
                return NS_MODE2;
            case 1:
                return NS_MODE1;
            case 0:
            default:
                return NS_MODE0;
        }
    }

    public int getValue() {
        return value;
    }
}
