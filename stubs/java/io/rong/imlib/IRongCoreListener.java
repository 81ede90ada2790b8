// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCoreListener (not served here): the listeners
// RongCoreClient calls.
package io.rong.imlib;

import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Message;

public interface IRongCoreListener {
    interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), UNCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3), TOKEN_INCORRECT(4), CONN_USER_BLOCKED(6),
            SIGN_OUT(12), SUSPEND(13), TIMEOUT(14), CONNECTION_STATUS_PROXY_UNAVAILABLE(15), USER_ABANDON(16);

            private final int code;

            ConnectionStatus(int code) {
                this.code = code;
            }

            public int getValue() {
                return code;
            }

            /**
             * Gives the constant's name in this stub; IMLib's ConnectionStatus gives a readable
             * description of the status instead.
             */
            public String getMessage() {
                return name();
            }
        }

        void onChanged(ConnectionStatus status);
    }

    interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    interface MessageBlockListener {
        void onMessageBlock(BlockedMessageInfo info);
    }
}
