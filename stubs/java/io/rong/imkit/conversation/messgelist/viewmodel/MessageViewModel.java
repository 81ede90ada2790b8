// Stand-in for RongCloud IMKit's MessageViewModel (not served here): the messages of the open
// conversation, read from the IM client's store and read again whenever a message of this
// conversation is received, sent, inserted or changed; and the page events for the input bar.
// Opening a conversation reads it: its unread count goes to 0, as the kit's conversation page does;
// a message received while it is open and on screen is read too.
// A user's name or portrait that changes (RongUserInfoManager) reads the messages again.
package io.rong.imkit.conversation.messgelist.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MessageViewModel extends AndroidViewModel {
    private final MutableLiveData<List<UiMessage>> uiMessages = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<PageEvent> pageEvents = new MutableLiveData<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Conversation.ConversationType curType;
    private String curTargetId;
    private boolean foreground;

    private final IMCenter.MessageRefreshListener refreshListener = this::onMessage;
    private final MessageEventListener eventListener = new MessageEventListener() {
        @Override
        public void onSendMessage(SendEvent event) {
            onMessage(event.getMessage());
        }

        @Override
        public void onInsertMessage(InsertEvent event) {
            onMessage(event.getMessage());
        }
    };
    private final IRongCoreListener.OnReceiveMessageListener receiveListener = (message, left) -> {
        if (onMessage(message) && foreground) {
            main.post(() -> IMCenter.getInstance().clearMessagesUnreadStatus(curType, curTargetId, null));
        }
        return false;
    };
    private final RongUserInfoManager.UserDataObserver userObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(io.rong.imlib.model.UserInfo info) {
            main.post(MessageViewModel.this::refresh);
        }

        @Override
        public void onGroupUpdate(io.rong.imlib.model.Group group) {
        }

        @Override
        public void onGroupUserInfoUpdate(io.rong.imkit.userinfo.model.GroupUserInfo groupUserInfo) {
        }
    };

    public MessageViewModel(Application application) {
        super(application);
    }

    /** Shows this conversation's messages from now on. */
    public void bindConversation(Conversation.ConversationType type, String targetId) {
        curType = type;
        curTargetId = targetId;
        IMCenter.getInstance().addMessageRefreshListener(refreshListener);
        IMCenter.getInstance().addMessageEventListener(eventListener);
        RongCoreClient.addOnReceiveMessageListener(receiveListener);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
        IMCenter.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        refresh();
    }

    /** The page is on screen (the kit's page resumes): a message received from now on is read. */
    public void onResume() {
        foreground = true;
    }

    public void onPause() {
        foreground = false;
    }

    /** Reads the list again when the message is of this conversation; tells whether it is. */
    private boolean onMessage(Message message) {
        if (message != null && message.getConversationType() == curType && message.getTargetId() != null
                && message.getTargetId().equals(curTargetId)) {
            main.post(this::refresh);
            return true;
        }
        return false;
    }

    /** Reads the conversation's messages again (oldest first). */
    public void refresh() {
        if (curTargetId == null) return;
        List<UiMessage> list = new ArrayList<>();
        for (Message m : RongCoreClient.getInstance().getMessages(curType, curTargetId)) list.add(new UiMessage(m));
        uiMessages.setValue(list);
    }

    public String getCurTargetId() {
        return curTargetId;
    }

    public Conversation.ConversationType getCurConversationType() {
        return curType;
    }

    public MutableLiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessages;
    }

    public MutableLiveData<PageEvent> getPageEventLiveData() {
        return pageEvents;
    }

    /** The message's place in the shown list, or -1 when it is not shown. */
    public int findPositionByMessageId(int messageId) {
        List<UiMessage> list = uiMessages.getValue();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getMessageId() == messageId) return i;
        }
        return -1;
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeMessageRefreshListener(refreshListener);
        IMCenter.getInstance().removeMessageEventListener(eventListener);
        RongCoreClient.removeOnReceiveMessageListener(receiveListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
    }
}
