/*
 * Maps call-library error codes to numeric values and English reasons, with lookups by number or
 * by reason text. Both lookups scan values() in declaration order and fall back to the single
 * shared UNKNOWN constant, which they change in place, so the value or reason UNKNOWN reports
 * depends on the last failed lookup in the process.
 */
package cn.rongcloud.calllib.api;

import android.text.TextUtils;

public enum CallErrorCode {
    UNKNOWN("unknown error, please check the error code", -1),
    CALL_NOT_ESTABLISHED("call not established", 59000),
    USER_LIST_CANNOT_BE_EMPTY("user list cannot be empty", 59001),
    CALL_ID_CANNOT_BE_EMPTY("callId cannot be empty", 59002),
    TRANSACTION_ID_CANNOT_BE_EMPTY("transactionId cannot be empty", 59003),
    PARAMETER_ERROR("parameter error", 59004),
    USER_ID_CANNOT_BE_EMPTY("user ID cannot be empty", 59005),
    CALL_NOT_INIT("not initialization", 59006),
    JSON_EXCEPTION("JSONException", 59007),
    CALL_ID_NOT_THE_CURRENT_CALL("callId is not the current call", 59008),
    CALL_ILLEGAL_STATE("illegalState", 59009),
    INVALID_SERVER_RESPONSE_DATA("invalid server response data", 59010),
    ROUND_TRIP_TIME_NOT_AVAILABLE("the round-trip time is not available", 59011),
    CANNOT_SET_CONFIG_DURING_A_CALL("cannot set config during a call", 59012),
    CONTEXT_OR_CONFIG_CANNOT_BE_EMPTY("context or RCRTCConfig cannot be empty", 59013),
    ENGINE_NOT_FOUND("the activated audio and video service does not take effect in time or the audio and video service is closed", 59014),
    CURRENT_USER_IS_ON_A_CALL_AND_CANNOT_START_A_NEW_CALL("the current user is on a call and cannot start a new call", 59015),
    THERE_IS_A_CALL_AND_CANNOT_START_AGAIN("there is a call and cannot start again", 59016),
    THE_CALL_HAS_BEEN_ACTIVELY_HUNG_UP("the call has been actively hung up", 59017),
    EXECUTION_METHOD_INTERRUPTED("Other operations cause the method to be interrupted", 59018),
    DEVICE_ID_NOT_EQUALS("deviceId not equals", 59019),
    CALL_SESSION_USERS_IS_EMPTY("call session users is empty", 59020),
    PARSE_INVITE_CALL_SIGNAL_FAILED("parse invite call signal failed", 59021),
    CALL_LISTENER_IS_NULL("call listener is null", 59022),
    PARSE_PULL_KV_SIGNAL_FAILED("parse pull kv signal failed", 59023),
    PULL_KV_SIGNAL_ILLEGAL("pull kv signal illegal", 59024),
    USER_STATUS_ILLEGAL_STATE("The current user is not in invited or ringing status", 59025),;

    /**
     * Not final: setReason and setValue change the enum constant itself, and every holder of that
     * constant sees the change for the rest of the process.
     */
    private String reason;
    private int value;

    public static CallErrorCode valueOf(int value) {
        for (CallErrorCode property : CallErrorCode.values()) {
            // First match wins; the codes here are unique, so for example 59004 returns
            // PARAMETER_ERROR.
            if (property.value == value) {
                return property;
            }
        }
        // An unmatched code such as 12345 is written into UNKNOWN, so the returned
        // UNKNOWN.getValue() gives 12345 rather than -1 until another lookup overwrites it.
        UNKNOWN.setValue(value);
        return UNKNOWN;
    }

    CallErrorCode(String reason, int value) {
        this.reason = reason;
        this.value = value;
    }


    public static CallErrorCode getCallError(String errorReason) {
        for (CallErrorCode code : CallErrorCode.values()) {
            // TextUtils.equals compares exact text and treats two nulls as equal, so the match is
            // case-sensitive; "parameter error" finds PARAMETER_ERROR but "Parameter error" does
            // not.
            if (TextUtils.equals(code.reason, errorReason)) {
                return code;
            }
        }
        UNKNOWN.setReason(errorReason);
        return UNKNOWN;
    }

    public String getReason() {
        return reason;
    }

    public int getValue() {
        return value;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CallErrorCode{" +
                "code: " + value +
                ", reason: '" + reason + '\'' +
                '}';
    }
}
