/*
 * Error codes for the call API, each pairing a readable reason with an int value: 0 for success,
 * -1 for unknown, and 80001 upward for call and SDK faults. The int and RTCErrorCode overloads of
 * valueOf map raw codes back to constants, and toString prints both fields.
 */
package cn.rongcloud.callplus.api;

import cn.rongcloud.rtc.base.RTCErrorCode;

public enum RCCallPlusCode {
    /**
     * The fallback returned for any code not in this list.
     */
    UNKNOWN("unknown error, please check the error code", -1),
    SUCCESS("success", 0),
    PARAMETER_ERROR("parameter error", 80001),
    ON_CALLING("the current user is on a call and cannot start a new call", 80002),
    NOT_IN_CALL("the current call is not established", 80003),
    MEDIA_TYPE_INVALID("media type invalid", 80004),
    /**
     * No constant uses 80005, so valueOf(80005) returns UNKNOWN.
     */
    RTC_SERVICE_UNAVAILABLE("rtc service unavailable", 80006),
    USER_LIST_INVALID("user list invalid", 80007),
    CALL_ID_INVALID("callId invalid", 80008),
    TRANSACTION_ID_INVALID("transactionId invalid", 80009),
    USER_ID_INVALID("userId invalid", 80010),
    SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON("single call not support multi person", 80011),
    SDK_NOT_INITIALIZED("the SDK is not initialized", 80200),
    EXECUTION_METHOD_INTERRUPTED("Other operations cause the method to be interrupted", 80201),
    CALL_ABRUPT_HANGUP("the call has been actively hung up", 80202),
    INTERNAL_ERROR("internal error", 80203),
    CAMERA_SWITCH_ERROR("camera switch error", 80204);

    private String reason;
    private int value;

    /**
     * 使用RCCallPlusCode code=RCCallPlusCode.valueOf(int code); 来获取您已经定义的错误码，
     * 如果使用此方法获得的code不能用以下枚举定义出来的对象，则视为 未定义的错误码，返回 UNKNOWN;
     *
     * @param value 响应码
     */
    public static RCCallPlusCode valueOf(int value) {
        // Linear scan over values(); the codes are all distinct, so at most one constant can
        // match.
        for (RCCallPlusCode element : RCCallPlusCode.values()) {
            if (element.value == value) {
                return element;
            }
        }
        return UNKNOWN;
    }

    /**
     * Converts through the RTC error's int value, so an RTC code maps to a constant only when its
     * number appears here; errorCode must not be null, since its getValue is called directly.
     */
    public static RCCallPlusCode valueOf(RTCErrorCode errorCode) {
        return valueOf(errorCode.getValue());
    }

    RCCallPlusCode(String reason, int value) {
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
        // Example output for PARAMETER_ERROR: RCCallPlusCode{code: 80001, reason: 'parameter
        // error'}.
        return "RCCallPlusCode{" +
                "code: " + value +
                ", reason: '" + reason + '\'' +
                '}';
    }
}
