/*
 * Three echo-cancellation modes, each carrying an int code equal to its mode number.
 */
package cn.rongcloud.callplus.api;

/**
 * 音频回声消除
 */
public enum RCCallPlusAECMode {
    AEC_MODE0(0),
    AEC_MODE1(1),
    AEC_MODE2(2);

    private int value;

    RCCallPlusAECMode(int value) {
        this.value = value;
    }

    /**
     * Maps 1 and 2 to their modes; 0 and every other value, such as 5 or -1, give AEC_MODE0.
     */
    public static RCCallPlusAECMode parseValue(int value) {
        switch (value) {
            case 2:
                return AEC_MODE2;
            case 1:
                return AEC_MODE1;
            default:
                return AEC_MODE0;
        }
    }

    public int getValue() {
        return value;
    }
}
