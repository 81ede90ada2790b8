// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCoreEnum (not served here): result codes.
package io.rong.imlib;

/**
 * Result codes, with only a handful of the constants the SDK's enums define.
 */
public interface IRongCoreEnum {
    enum CoreErrorCode {
        UNKNOWN(-1, "unknown"),
        SUCCESS(0, "success"),
        RC_MSG_SEND_FAIL(30003, "message send failed"),
        RC_MSG_RESP_TIMEOUT(30003 + 1, "response timeout"),
        RC_NET_CHANNEL_INVALID(30001, "channel invalid"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_SOCKET_DISCONNECTED(30011, "socket disconnected"),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE(33010, "network down or unreachable"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        NOT_IN_DISCUSSION(21406, "not in conversation"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MESSAGE_NOT_EXIST(34005, "message does not exist"),
        RC_CONN_TOKEN_INCORRECT(31004, "token incorrect"),
        IPC_DISCONNECT(-2, "not connected");

        private final int code;
        private final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        /**
         * Any code not listed gives UNKNOWN, so a code the SDK has its own constant for can come
         * back as UNKNOWN in this stub.
         */
        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_TOKEN_EXPIRE(31020),
        RC_CONNECTION_EXIST(34001), RC_CONNECT_TIMEOUT(34006), RC_CONN_USER_BLOCKED(31009);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0), DATABASE_OPEN_ERROR(33002);

        private final int code;

        DatabaseOpenStatus(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
