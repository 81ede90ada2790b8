// Stand-in for RongCloud IMKit's io.rong.imkit.IMCenter (not served here): the kit's entry to the
// IM client; it sends and stores messages for the screens and keeps the unread observers current.
// Like the kit, it answers the app's listeners and callbacks on the main thread, whatever thread
// a message or a call event came in on.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.IMLibExtensionModuleManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    public interface MessageRefreshListener {
        void onMessageRefresh(Message message);
    }

    private Context context;
    private String appKey;
    private final List<MessageRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    /** The open conversation pages; the app reads this list by name to tell them of messages it inserts. */
    private final List<MessageEventListener> mMessageEventListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final IRongCoreListener.OnReceiveMessageListener coreListener = (message, left) -> {
        onMain(() -> {
            for (RongIMClient.OnReceiveMessageWrapperListener l : receiveListeners) {
                l.onReceived(message, left, false, message.isOffLine());
            }
            UnReadMessageManager.getInstance().refreshUnreadCount();
        });
        return false;
    };

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey, boolean enablePush) {
        INSTANCE.context = application.getApplicationContext();
        INSTANCE.appKey = appKey;
        IMLibExtensionModuleManager.getInstance().onCreate(INSTANCE.context, appKey);
        RongCoreClient.removeOnReceiveMessageListener(INSTANCE.coreListener);
        RongCoreClient.addOnReceiveMessageListener(INSTANCE.coreListener);
    }

    public boolean isInitialized() {
        return context != null;
    }

    public Context getContext() {
        return context;
    }

    /** Runs r on the main thread: now when called there, else next on its queue. */
    public static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        // the client hands messages on to these listeners even before init
        RongCoreClient.removeOnReceiveMessageListener(coreListener);
        RongCoreClient.addOnReceiveMessageListener(coreListener);
        receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void addMessageRefreshListener(MessageRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void removeMessageRefreshListener(MessageRefreshListener listener) {
        refreshListeners.remove(listener);
    }

    public void addMessageEventListener(MessageEventListener listener) {
        mMessageEventListeners.add(listener);
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        mMessageEventListeners.remove(listener);
    }

    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        RongCoreClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) {
                    callback.onSuccess(m);
                }
                refreshMessage(m);
            }

            @Override
            public void onError(Message m, IRongCoreEnum.CoreErrorCode code) {
                if (callback != null) {
                    callback.onError(m, RongIMClient.ErrorCode.valueOf(code.getValue()));
                }
                refreshMessage(m);
            }
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /** Tells the open screens that a message's state or expansion changed. */
    public void refreshMessage(Message message) {
        for (MessageRefreshListener l : refreshListeners) {
            l.onMessageRefresh(message);
        }
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        Message m = RongCoreClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime);
        onMain(() -> {
            refreshMessage(m);
            if (callback != null) {
                callback.onSuccess(m);
            }
        });
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      RongIMClient.ResultCallback<Message> callback) {
        insertIncomingMessage(type, targetId, senderId, receivedStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        Message m = RongCoreClient.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime);
        onMain(() -> {
            refreshMessage(m);
            UnReadMessageManager.getInstance().refreshUnreadCount();
            if (callback != null) {
                callback.onSuccess(m);
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean ok = RongCoreClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        UnReadMessageManager.getInstance().refreshUnreadCount();
        if (callback != null) {
            callback.onSuccess(ok);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean ok = RongCoreClient.getInstance().removeConversation(type, targetId);
        UnReadMessageManager.getInstance().refreshUnreadCount();
        if (callback != null) {
            callback.onSuccess(ok);
        }
    }

    public void setConversationToTop(ConversationIdentifier identifier, boolean top, IRongCoreCallback.ResultCallback<Boolean> callback) {
        boolean ok = RongCoreClient.getInstance().setConversationToTop(identifier.getType(), identifier.getTargetId(), top);
        if (callback != null) {
            callback.onSuccess(ok);
        }
    }

    /**
     * The needCreate argument is ignored in this stub and the top flag goes to the client as-is,
     * unlike IMKit, which passes needCreate on to the client call.
     */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        boolean ok = RongCoreClient.getInstance().setConversationToTop(type, targetId, top);
        if (callback != null) {
            callback.onSuccess(ok);
        }
    }
}
