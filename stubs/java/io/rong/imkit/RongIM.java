// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM (not served here): the older kit entry.
package io.rong.imkit;

import android.app.Application;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static ConversationListBehaviorListener listBehaviorListener;
    private boolean attachUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey, boolean enablePush) {
        IMCenter.init(application, appKey, enablePush);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        // the user's store is open: the kit counts its unread again (UnReadMessageManager's onDatabaseOpened)
        io.rong.imkit.manager.UnReadMessageManager.getInstance().refreshUnreadCount();
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        listBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return listBehaviorListener;
    }

    public void setMessageAttachedUserInfo(boolean attach) {
        attachUserInfo = attach;
    }

    public boolean isMessageAttachedUserInfo() {
        return attachUserInfo;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
