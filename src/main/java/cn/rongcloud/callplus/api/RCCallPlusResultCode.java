/*
 * General result codes with reasons: success is 0, and failures are negative numbers, from unknown
 * at -1 to the SDK version mismatch at -3.
 */
package cn.rongcloud.callplus.api;

/**
 * 返回码
 */
public enum RCCallPlusResultCode {

    /**
     * 操作成功
     */
    SUCCESS("success", 0),

    /**
     * 未知错误
     */
    UNKNOWN("unknown error, please check the error code", -1),

    /**
     * IM未连接
     */
    IM_NOT_CONNECTED("IM connection status is not CONNECTED", -2),
    /**
     * im 与 rtc sdk 的版本不一致，请更换
     */
    IM_OR_RTC_SDK_VERSION_MISMATCH("im or rtc sdk version mismatch", -3);

    private String reason;
    private int value;

    /**
     * 使用RCCallPlusResultCode code=RCCallPlusResultCode.valueOf(int code); 来获取您已经定义的错误码，
     * 如果使用此方法获得的code不能用以下枚举定义出来的对象，则返回 UNKNOWN;
     *
     * @param value 响应码
     */
    public static RCCallPlusResultCode valueOf(int value) {
        // Linear scan of the four constants; any other number, positive or below -3, resolves to
        // UNKNOWN, the same as -1.
        for (RCCallPlusResultCode element : RCCallPlusResultCode.values()) {
            if (element.value == value) {
                return element;
            }
        }
        RCCallPlusResultCode unknown = UNKNOWN;
        return unknown;
    }

    RCCallPlusResultCode(String reason, int value) {
        this.reason = reason;
        this.value = value;
    }

    public String getReason() {
        return reason;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // For example, IM_NOT_CONNECTED prints RCCallPlusResultCode{code: -2, reason: 'IM
        // connection status is not CONNECTED'}.
        return "RCCallPlusResultCode{" +
                "code: " + value +
                ", reason: '" + reason + '\'' +
                '}';
    }
}
