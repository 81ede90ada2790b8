// Part of the RongCloud IM stand-in (not served here): the in-memory IM "server" that every client
// of this process shares. It knows who is online, queues messages for users who are not, keeps the
// block lists and the registered message types, and hands each message to the clients of its
// receiver as a decoded copy (encode() on the sender side, the type's byte[] constructor here).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class IMServer {
    private static final IMServer INSTANCE = new IMServer();

    private final Map<String, List<RongCoreClient>> online = new HashMap<>();
    private final Map<String, List<Message>> offline = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    private final CallSignalServer callSignals = new CallSignalServer();

    CallSignalServer callSignals() {
        return callSignals;
    }

    public static IMServer getInstance() {
        return INSTANCE;
    }

    /** The backend hands out IM tokens; it tells the IM server whose each one is. */
    public synchronized void registerToken(String token, String userId) {
        tokens.put(token, userId);
    }

    /** A token the backend registered names its user; otherwise the token is the user's id. */
    synchronized String userIdOf(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = tokens.get(token);
        return id != null ? id : token;
    }

    synchronized void registerType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            types.put(tag.value(), type);
        }
    }

    List<Message> login(String userId, RongCoreClient client) {
        synchronized (this) {
            List<RongCoreClient> list = online.get(userId);
            if (list == null) {
                online.put(userId, list = new ArrayList<>());
            }
            if (!list.contains(client)) {
                list.add(client);
            }
            List<Message> queued = offline.remove(userId);
            return queued == null ? new ArrayList<Message>() : queued;
        }
    }

    /** Whether the user has a connected client (what the app's server asks the IM service before a live command). */
    public synchronized boolean isOnline(String userId) {
        List<RongCoreClient> list = online.get(userId);
        return list != null && !list.isEmpty();
    }

    /** The user's connected clients. */
    synchronized List<RongCoreClient> clientsOf(String userId) {
        List<RongCoreClient> list = online.get(userId);
        return list == null ? new ArrayList<RongCoreClient>() : new ArrayList<>(list);
    }

    /** Logs the user's other clients off (one device per user), returns them. */
    synchronized List<RongCoreClient> otherClients(String userId, RongCoreClient client) {
        List<RongCoreClient> others = new ArrayList<>();
        List<RongCoreClient> list = online.get(userId);
        if (list != null) {
            for (RongCoreClient c : list) {
                if (c != client) {
                    others.add(c);
                }
            }
        }
        return others;
    }

    synchronized void logout(String userId, RongCoreClient client) {
        List<RongCoreClient> list = online.get(userId);
        if (list != null) {
            list.remove(client);
        }
    }

    synchronized void setBlocked(String userId, String otherId, boolean blocked) {
        Set<String> set = blacklists.get(userId);
        if (set == null) {
            blacklists.put(userId, set = new HashSet<>());
        }
        if (blocked) {
            set.add(otherId);
        } else {
            set.remove(otherId);
        }
    }

    synchronized boolean isBlocked(String userId, String otherId) {
        Set<String> set = blacklists.get(userId);
        return set != null && set.contains(otherId);
    }

    synchronized List<String> blacklist(String userId) {
        Set<String> set = blacklists.get(userId);
        return set == null ? new ArrayList<String>() : new ArrayList<>(set);
    }

    /**
     * Takes a message sent by {@code from}; returns the error that refuses it, or null. The
     * receiver's clients get a copy now, or when they next connect.
     */
    IRongCoreEnum.CoreErrorCode deliver(String from, Message sent) {
        if (sent.getConversationType() != Conversation.ConversationType.PRIVATE
                && sent.getConversationType() != Conversation.ConversationType.SYSTEM) {
            return null;
        }
        String to = sent.getTargetId();
        if (isBlocked(to, from)) {
            return IRongCoreEnum.CoreErrorCode.REJECTED_BY_BLACKLIST;
        }
        sent.setUId(UUID.randomUUID().toString());
        List<RongCoreClient> receivers;
        synchronized (this) {
            List<RongCoreClient> list = online.get(to);
            receivers = list == null ? new ArrayList<RongCoreClient>() : new ArrayList<>(list);
            if (receivers.isEmpty()) {
                List<Message> queue = offline.get(to);
                if (queue == null) {
                    offline.put(to, queue = new ArrayList<>());
                }
                Message copy = copyFor(from, sent);
                copy.setOffLine(true);
                queue.add(copy);
            }
        }
        for (RongCoreClient c : receivers) {
            c.onIncoming(copyFor(from, sent), 0);
        }
        return null;
    }

    /** Expansion changes reach every online client of both ends. */
    void updateExpansion(String from, String otherId, String uid, Map<String, String> values, boolean remove) {
        List<RongCoreClient> all = new ArrayList<>();
        synchronized (this) {
            for (String id : new String[]{from, otherId}) {
                List<RongCoreClient> list = online.get(id);
                if (list != null) {
                    all.addAll(list);
                }
            }
        }
        for (RongCoreClient c : all) {
            c.onExpansion(uid, values, remove);
        }
    }

    private Message copyFor(String from, Message sent) {
        Message m = new Message();
        m.setConversationType(sent.getConversationType());
        m.setTargetId(from);
        m.setSenderUserId(from);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setSentTime(sent.getSentTime());
        m.setReceivedTime(System.currentTimeMillis());
        m.setUId(sent.getUId());
        m.setExtra(sent.getExtra());
        m.setCanIncludeExpansion(sent.isCanIncludeExpansion());
        m.setExpansion(sent.getExpansion());
        m.setContent(decode(sent.getObjectName(), sent.getContent()));
        m.setObjectName(sent.getObjectName());
        return m;
    }

    private MessageContent decode(String objectName, MessageContent content) {
        Class<? extends MessageContent> type;
        synchronized (this) {
            type = types.get(objectName);
        }
        if (type == null || content == null) {
            return content;
        }
        try {
            Constructor<? extends MessageContent> c = type.getDeclaredConstructor(byte[].class);
            c.setAccessible(true);
            return c.newInstance((Object) content.encode());
        } catch (Exception e) {
            return content;
        }
    }
}
