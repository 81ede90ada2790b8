// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (not served here): the older client
// API; it works on the app's RongCoreClient.
package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    /**
     * This stub's ErrorCode knows only these seven codes, while IMLib's own enum lists many more.
     * valueOf turns any other number into UNKNOWN. For example, a core error with value 30001
     * reaches callers as UNKNOWN with getValue() -1, not as a named code.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_MSG_SEND_FAIL(30003, "message send failed"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MESSAGE_NOT_EXIST(34005, "message does not exist"),
        IPC_DISCONNECT(-2, "not connected");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN, RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE, RC_CONNECTION_EXIST, RC_CONNECT_TIMEOUT;

        public int getValue() {
            try {
                return IRongCoreEnum.ConnectionErrorCode.valueOf(name()).getValue();
            } catch (IllegalArgumentException e) {
                return -1;
            }
        }

        static ConnectionErrorCode of(IRongCoreEnum.ConnectionErrorCode c) {
            try {
                return valueOf(c.name());
            } catch (IllegalArgumentException e) {
                return UNKNOWN;
            }
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, final ConnectCallback callback) {
        RongCoreClient.connect(token, toCore(callback));
    }

    static IRongCoreCallback.ConnectCallback toCore(final ConnectCallback callback) {
        return new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.of(errorCode));
                }
            }

            @Override
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus code) {
                if (callback != null) {
                    callback.onDatabaseOpened(code == IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS
                            ? DatabaseOpenStatus.DATABASE_OPEN_SUCCESS : DatabaseOpenStatus.DATABASE_OPEN_ERROR);
                }
            }
        };
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        IMServer.getInstance().registerType(type);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> t : types) {
            registerMessageType(t);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        addOnReceiveMessageListener(listener);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongCoreClient.getInstance().wrapperListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongCoreClient.getInstance().wrapperListeners.remove(listener);
    }

    public String getCurrentUserId() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    public void logout() {
        RongCoreClient.getInstance().logout();
    }

    public void disconnect() {
        RongCoreClient.getInstance().disconnect();
    }

    public void updateMessageExpansion(Map<String, String> expansion, String uid, OperationCallback callback) {
        IRongCoreEnum.CoreErrorCode error = RongCoreClient.getInstance().updateMessageExpansion(expansion, uid, false);
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess();
        } else {
            callback.onError(ErrorCode.valueOf(error.getValue()));
        }
    }

    /** Typing state is not kept by this stand-in's server; nothing is shown on the other side. */
    public void sendTypingStatus(io.rong.imlib.model.Conversation.ConversationType type, String targetId, String objectName) {
    }

    /** Conversations of those types holding messages of those object names whose searchable words contain keyword (any case). */
    public void searchConversations(String keyword, io.rong.imlib.model.Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<io.rong.imlib.model.SearchConversationResult>> callback) {
        List<io.rong.imlib.model.SearchConversationResult> results = new java.util.ArrayList<>();
        for (io.rong.imlib.model.Conversation c : RongCoreClient.getInstance().getConversationList(types)) {
            int count = 0;
            for (Message m : RongCoreClient.getInstance().getMessages(c.getConversationType(), c.getTargetId())) {
                if (java.util.Arrays.asList(objectNames).contains(m.getObjectName()) && matches(m, keyword)) {
                    count++;
                }
            }
            if (count > 0) {
                io.rong.imlib.model.SearchConversationResult r = new io.rong.imlib.model.SearchConversationResult();
                r.setConversation(c);
                r.setMatchCount(count);
                results.add(r);
            }
        }
        callback.onSuccess(results);
    }

    /** The conversation's matching messages sent before beginTime (0: any), newest first, at most count (0: all). */
    public void searchMessages(io.rong.imlib.model.Conversation.ConversationType type, String targetId, String keyword, int count, long beginTime,
                               ResultCallback<List<Message>> callback) {
        List<Message> found = new java.util.ArrayList<>();
        for (Message m : RongCoreClient.getInstance().getMessages(type, targetId)) {
            if (matches(m, keyword) && (beginTime == 0 || m.getSentTime() < beginTime)) {
                found.add(0, m);
            }
        }
        callback.onSuccess(count > 0 && found.size() > count ? found.subList(0, count) : found);
    }

    private static boolean matches(Message m, String keyword) {
        List<String> words = m.getContent() == null ? null : m.getContent().getSearchableWord();
        if (words != null) {
            for (String w : words) {
                if (w != null && w.toLowerCase().contains(keyword.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }
}
