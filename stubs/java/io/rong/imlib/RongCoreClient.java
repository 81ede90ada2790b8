// Stand-in for RongCloud IMLib's io.rong.imlib.RongCoreClient (not served here): one user's IM
// client. It keeps each signed-in user's conversations and messages in memory (a store per user,
// kept after a log-out) and talks to the other users of this process through IMServer.
// getInstance() is the app's own client; a second RongCoreClientImpl connected with another token
// is another user.
package io.rong.imlib;

import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClientImpl();

    private String userId;
    private IRongCoreListener.ConnectionStatusListener.ConnectionStatus status =
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private Map<String, Conversation> conversations = new LinkedHashMap<>();
    private List<Message> messages = new ArrayList<>();
    /** Each user's conversations and messages on this phone, by user id. */
    private final Map<String, Map<String, Conversation>> conversationsOf = new HashMap<>();
    private final Map<String, List<Message>> messagesOf = new HashMap<>();
    private int nextMessageId = 1;
    final List<IRongCoreListener.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    final List<IRongCoreListener.OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    final List<RongIMClient.OnReceiveMessageWrapperListener> wrapperListeners = new CopyOnWriteArrayList<>();
    IRongCoreListener.MessageBlockListener blockListener;

    protected RongCoreClient() {
    }

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, IRongCoreCallback.ConnectCallback callback) {
        INSTANCE.connectClient(token, callback);
    }

    /**
     * In this stub timeLimit is ignored and the connect answers at once. In the SDK it is the
     * number of seconds after which a connect that has not finished fails with RC_CONNECT_TIMEOUT.
     */
    public static void connect(String token, int timeLimit, IRongCoreCallback.ConnectCallback callback) {
        INSTANCE.connectClient(token, callback);
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        INSTANCE.statusListeners.add(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        INSTANCE.statusListeners.remove(listener);
    }

    public static void addOnReceiveMessageListener(IRongCoreListener.OnReceiveMessageListener listener) {
        INSTANCE.receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(IRongCoreListener.OnReceiveMessageListener listener) {
        INSTANCE.receiveListeners.remove(listener);
    }

    public static void setMessageBlockListener(IRongCoreListener.MessageBlockListener listener) {
        INSTANCE.blockListener = listener;
    }

    /** Connects this client as the token's user; a client of the same user elsewhere is kicked off. */
    public void connectClient(String token, IRongCoreCallback.ConnectCallback callback) {
        String id = IMServer.getInstance().userIdOf(token);
        if (id == null) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED && id.equals(userId)) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONNECTION_EXIST);
            }
            return;
        }
        if (userId != null && !id.equals(userId)) {
            IMServer.getInstance().logout(userId, this);
        }
        if (!id.equals(holder)) {
            // each user has a store of their own on the phone: another user's sign-in doesn't see it
            synchronized (this) {
                conversations = conversationsOf.computeIfAbsent(id, k -> new LinkedHashMap<>());
                messages = messagesOf.computeIfAbsent(id, k -> new ArrayList<>());
            }
        }
        holder = id;
        userId = id;
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        if (callback != null) {
            callback.onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        for (RongCoreClient other : IMServer.getInstance().otherClients(id, this)) {
            IMServer.getInstance().logout(id, other);
            other.setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        }
        List<Message> queued = IMServer.getInstance().login(id, this);
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (this == INSTANCE) {
            IMLibExtensionModuleManager.getInstance().onLogin(id, token);
        }
        if (callback != null) {
            callback.onSuccess(id);
        }
        // what arrived while away comes after the connect, from the network, not inside it
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < queued.size(); i++) {
                onIncoming(queued.get(i), queued.size() - 1 - i);
            }
        });
    }

    public void disconnect() {
        if (userId != null) {
            IMServer.getInstance().logout(userId, this);
        }
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /** The user whose conversations and messages this client holds (kept after a log-out). */
    private String holder;

    public void logout() {
        disconnect();
        if (this == INSTANCE) {
            IMLibExtensionModuleManager.getInstance().onLogout();
        }
        userId = null;
    }

    void setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        if (this == INSTANCE) {
            IMLibExtensionModuleManager.getInstance().onConnectStatusChanged(s);
        }
        for (IRongCoreListener.ConnectionStatusListener l : statusListeners) {
            l.onChanged(s);
        }
    }

    public String getCurrentUserId() {
        return userId;
    }

    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private boolean connected() {
        return status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? 0 : type.getValue()) + "/" + targetId;
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    /** Stores a message of this user's side (persisted types only) and updates its conversation. */
    synchronized Message store(Message m, boolean countUnread) {
        int flag = flagOf(m.getContent());
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return m;
        }
        m.setMessageId(nextMessageId++);
        if (m.getSentTime() == 0) {
            m.setSentTime(System.currentTimeMillis());
        }
        messages.add(m);
        String k = key(m.getConversationType(), m.getTargetId());
        Conversation c = conversations.get(k);
        if (c == null) {
            c = Conversation.obtain(m.getConversationType(), m.getTargetId(), null);
            conversations.put(k, c);
        }
        c.setLatestMessage(m);
        if (countUnread && flag == MessageTag.ISCOUNTED && m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        return m;
    }

    /** A message from the server for this user: stored, counted, handed to the listeners. */
    void onIncoming(Message m, int left) {
        store(m, true);
        if (this == INSTANCE) {
            // the extension modules (the call SDK's) see each message; the app still gets it
            IMLibExtensionModuleManager.getInstance().onReceiveMessage(m, left);
        }
        for (IRongCoreListener.OnReceiveMessageListener l : receiveListeners) {
            l.onReceived(m, left);
        }
        for (RongIMClient.OnReceiveMessageWrapperListener l : wrapperListeners) {
            l.onReceived(m, left, false, m.isOffLine());
        }
    }

    synchronized void onExpansion(String uid, Map<String, String> values, boolean remove) {
        for (Message m : messages) {
            if (uid.equals(m.getUId())) {
                Map<String, String> e = m.getExpansion() == null ? new HashMap<String, String>() : m.getExpansion();
                if (remove) {
                    e.keySet().removeAll(values.keySet());
                } else {
                    e.putAll(values);
                }
                m.setExpansion(e);
            }
        }
    }

    /** Sends through the server; the message is stored on this side first (state SENDING). */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCoreCallback.ISendMessageCallback callback) {
        // In this stub pushContent and pushData are ignored. In the SDK they set the push
        // notification text and payload that a receiver who is offline gets.
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        // a message already in the store (inserted first, e.g. while the server is asked) is sent as it is
        if (message.getMessageId() <= 0) {
            store(message, false);
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        IRongCoreEnum.CoreErrorCode error = connected()
                ? IMServer.getInstance().deliver(userId, message)
                : IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE;
        if (error != null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (error == IRongCoreEnum.CoreErrorCode.REJECTED_BY_BLACKLIST && blockListener != null && message.getUId() != null) {
                blockListener.onMessageBlock(new BlockedMessageInfo(message.getConversationType(), message.getTargetId(), message.getUId(), 1));
            }
            if (callback != null) {
                callback.onError(message, error);
            }
            return;
        }
        message.setSentStatus(Message.SentStatus.SENT);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /**
     * Nothing is uploaded here, and onProgress and onCanceled are never called. The SDK uploads
     * the media file first and reports progress while it does so.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCoreCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, final IRongCoreCallback.SendImageMessageCallback callback) {
        sendMessage(message, pushContent, pushData, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) {
                    // Progress is reported once, as 100, just before success, while the SDK
                    // reports the upload's progress as it goes.
                    callback.onProgress(m, 100);
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, IRongCoreEnum.CoreErrorCode code) {
                if (callback != null) {
                    callback.onError(m, code);
                }
            }
        });
    }

    /**
     * Returns the stored message directly, while the SDK's insert methods answer through a result
     * callback. A type that is not persisted comes back unstored and without a message id.
     */
    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, long sentTime) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(userId);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        return store(m, false);
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId, Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setReceivedStatus(receivedStatus);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setSentTime(sentTime);
        m.setReceivedTime(System.currentTimeMillis());
        return store(m, !receivedStatus.isRead());
    }

    public synchronized boolean setMessageSentStatus(Message message) {
        for (Message m : messages) {
            if (m.getMessageId() == message.getMessageId()) {
                m.setSentStatus(message.getSentStatus());
                return true;
            }
        }
        return false;
    }

    public void setMessageSentStatus(Message message, IRongCoreCallback.ResultCallback<Boolean> callback) {
        boolean ok = setMessageSentStatus(message);
        if (callback != null) {
            callback.onSuccess(ok);
        }
    }

    public void deleteMessages(int[] messageIds, IRongCoreCallback.ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                Message m = it.next();
                for (int id : messageIds) {
                    if (m.getMessageId() == id) {
                        it.remove();
                    }
                }
            }
            for (Conversation c : conversations.values()) {
                Message latest = null;
                for (Message m : messages) {
                    if (key(m.getConversationType(), m.getTargetId()).equals(key(c.getConversationType(), c.getTargetId()))) {
                        latest = m;
                    }
                }
                c.setLatestMessage(latest);
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            boolean match = types == null || types.length == 0;
            if (types != null) {
                for (Conversation.ConversationType t : types) {
                    match |= t == c.getConversationType();
                }
            }
            if (match) {
                list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return conversations.get(key(type, targetId));
    }

    /** The conversation's messages, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.getConversationType() == type && targetId.equals(m.getTargetId())) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized Message getMessageByUid(String uid) {
        for (Message m : messages) {
            if (uid != null && uid.equals(m.getUId())) {
                return m;
            }
        }
        return null;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        Conversation c = conversations.get(key(type, targetId));
        return c == null ? 0 : c.getUnreadMessageCount();
    }

    public synchronized int getTotalUnreadCount() {
        int n = 0;
        for (Conversation c : conversations.values()) {
            n += c.getUnreadMessageCount();
        }
        return n;
    }

    public synchronized boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation c = conversations.get(key(type, targetId));
        if (c == null) {
            return false;
        }
        c.setUnreadMessageCount(0);
        for (Message m : messages) {
            if (m.getConversationType() == type && targetId.equals(m.getTargetId())) {
                m.getReceivedStatus().setRead();
            }
        }
        return true;
    }

    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return conversations.remove(key(type, targetId)) != null;
    }

    public synchronized boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean top) {
        Conversation c = conversations.get(key(type, targetId));
        if (c == null) {
            c = Conversation.obtain(type, targetId, null);
            conversations.put(key(type, targetId), c);
        }
        c.setTop(top);
        return true;
    }

    /** Changes the expansion of a message of this user's that allows one, on both ends. */
    public IRongCoreEnum.CoreErrorCode updateMessageExpansion(Map<String, String> expansion, String uid, boolean remove) {
        // Returns the error code, or null on success. The SDK reports through an OperationCallback
        // and has separate methods to update and to remove expansion keys.
        Message m = getMessageByUid(uid);
        if (m == null) {
            return IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NOT_EXIST;
        }
        if (!m.isCanIncludeExpansion()) {
            return IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
        }
        if (!connected()) {
            return IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE;
        }
        IMServer.getInstance().updateExpansion(userId, m.getTargetId(), uid, expansion, remove);
        return null;
    }

    /**
     * The blacklist calls act at once, with no callback or error result, while the SDK's versions
     * report through callbacks.
     */
    public void addToBlacklist(String otherId) {
        IMServer.getInstance().setBlocked(userId, otherId, true);
    }

    public void removeFromBlacklist(String otherId) {
        IMServer.getInstance().setBlocked(userId, otherId, false);
    }

    public boolean isInBlacklist(String otherId) {
        return IMServer.getInstance().isBlocked(userId, otherId);
    }

    public List<String> getBlacklist() {
        return IMServer.getInstance().blacklist(userId);
    }
}
