/* Stand-in for the RongCloud CallPlus helper of this name (the SDK is not served): written from its
 * in-tree callers. */
package cn.rongcloud.callplus.utils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.callplus.api.RCCallPlusCode;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import java.util.List;

public final class CallPlusUtils {

    private CallPlusUtils() {
    }

    /** The CallPlus code of a CallLib error; one with no CallPlus name keeps its number. */
    public static RCCallPlusCode getPlusCode(CallErrorCode errorCode) {
        if (errorCode == null) {
            return RCCallPlusCode.UNKNOWN;
        }
        switch (errorCode) {
            case CALL_NOT_ESTABLISHED:
                return RCCallPlusCode.NOT_IN_CALL;
            case USER_LIST_CANNOT_BE_EMPTY:
            case CALL_SESSION_USERS_IS_EMPTY:
                return RCCallPlusCode.USER_LIST_INVALID;
            case CALL_ID_CANNOT_BE_EMPTY:
                return RCCallPlusCode.CALL_ID_INVALID;
            case TRANSACTION_ID_CANNOT_BE_EMPTY:
                return RCCallPlusCode.TRANSACTION_ID_INVALID;
            case PARAMETER_ERROR:
                return RCCallPlusCode.PARAMETER_ERROR;
            case USER_ID_CANNOT_BE_EMPTY:
                return RCCallPlusCode.USER_ID_INVALID;
            case CALL_NOT_INIT:
                return RCCallPlusCode.SDK_NOT_INITIALIZED;
            case CURRENT_USER_IS_ON_A_CALL_AND_CANNOT_START_A_NEW_CALL:
            case THERE_IS_A_CALL_AND_CANNOT_START_AGAIN:
                return RCCallPlusCode.ON_CALLING;
            case ENGINE_NOT_FOUND:
                return RCCallPlusCode.RTC_SERVICE_UNAVAILABLE;
            case THE_CALL_HAS_BEEN_ACTIVELY_HUNG_UP:
                return RCCallPlusCode.CALL_ABRUPT_HANGUP;
            case EXECUTION_METHOD_INTERRUPTED:
                return RCCallPlusCode.EXECUTION_METHOD_INTERRUPTED;
            default:
                return RCCallPlusCode.valueOf(errorCode.getValue());
        }
    }

    /** Calls need the IM connection: the signals travel through it. */
    public static boolean checkCallServiceEnabled() {
        return RongCoreClient.getInstance().getCurrentConnectionStatus()
                == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public static String listToString(List<String> list) {
        // A null list gives the text "null" and an empty list an empty string; other elements are
        // joined with commas and no spaces.
        if (list == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
