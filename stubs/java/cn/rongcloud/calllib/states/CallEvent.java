package cn.rongcloud.calllib.states;

import android.util.SparseArray;

/* Stand-in for the RongCloud CallLib class of this name (the SDK is not served): the names of the
 * call state machine's messages, for its logs. The numbers are those the in-tree senders use;
 * 10011 and 10012 carry the result of a start-call request back to the machine. */
public final class CallEvent {
    private static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        String[] pairs = {
                "10002", "START_CALL", "10003", "ACCEPT_CALL", "10004", "HANGUP", "10005", "JOIN_CALL",
                "10006", "JOIN_CALL_SUCCESS", "10008", "HANGUP_FOR_BUSY_RING", "10010", "LEAVE_ROOM",
                "10011", "START_CALL_SUCCESS", "10012", "START_CALL_FAILED",
                "10015", "RECEIVED_STATUS_DOWN_CALL", "10016", "RECEIVED_CALL_RECORDS",
                "10017", "RECEIVED_CALL_STATUS", "10019", "RECEIVED_START_CALL", "10020", "ACCEPT_CALL_SUCCESS",
                "10022", "RECEIVED_USER_STATUS_CHANGE", "10023", "CONNECTED", "10025", "ACCEPT_CALL_FAILED",
                "10030", "INVITE_CALL", "10042", "CALL_TIMEOUT", "10050", "PUBLISH_STREAMS",
                "10053", "SUBSCRIBE_STREAMS", "10059", "UNSUBSCRIBE_STREAMS", "10062", "ACCEPT_PUSH_CALL",
                "10064", "RECEIVED_CALL_MISSED_PUSH", "20005", "IM_CONNECTION_CHANGED",
                "20014", "REMOTE_USER_PUBLISH", "20015", "REMOTE_USER_UNPUBLISH", "20024", "RTC_USER_LEFT",
                "20025", "RTC_USER_OFFLINE", "20026", "RTC_USER_JOINED", "20050", "CLEAN_CALL_SESSION",
                "20071", "INVITE_CALL_V2", "20074", "ACCEPT_CALL_SUCCESS_WITH_SESSION"};
        for (int i = 0; i < pairs.length; i += 2) {
            NAMES.put(Integer.parseInt(pairs[i]), pairs[i + 1]);
        }
    }

    private CallEvent() {
    }

    public static String eventToString(int what) {
        String name = NAMES.get(what);
        return name == null ? String.valueOf(what) : name + "(" + what + ")";
    }
}
