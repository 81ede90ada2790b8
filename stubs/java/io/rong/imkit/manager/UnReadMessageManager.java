// Stand-in for RongCloud IMKit's io.rong.imkit.manager.UnReadMessageManager (not served here):
// tells observers the unread count of their conversation types whenever a message arrives or
// is read.
package io.rong.imkit.manager;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new ConcurrentHashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> foreverObservers = new ConcurrentHashMap<>();

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        observers.put(observer, types);
        observer.onCountChanged(count(types));
    }

    public void addForeverObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        foreverObservers.put(observer, types);
        observer.onCountChanged(count(types));
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    public void removeForeverObserver(IUnReadMessageObserver observer) {
        foreverObservers.remove(observer);
    }

    public void clearObserver() {
        observers.clear();
    }

    public void clearForeverObserver() {
        foreverObservers.clear();
    }

    /** Called by IMCenter when a count may have changed. */
    public void refreshUnreadCount() {
        for (Map<IUnReadMessageObserver, Conversation.ConversationType[]> map : java.util.Arrays.asList(observers, foreverObservers)) {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : map.entrySet()) {
                e.getKey().onCountChanged(count(e.getValue()));
            }
        }
    }

    private static int count(Conversation.ConversationType[] types) {
        int n = 0;
        for (Conversation c : RongCoreClient.getInstance().getConversationList(types)) {
            n += c.getUnreadMessageCount();
        }
        return n;
    }
}
