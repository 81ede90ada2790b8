// Stand-in for RongCloud IMKit's ConversationListViewModel (not served here): the conversations of
// the connected user, newest first, refreshed when a message arrives and when the kit reports that
// the unread counts may have changed (a conversation read or removed); and the notice bar's text
// while the IM connection is down.
package io.rong.imkit.conversationlist.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConversationListViewModel extends AndroidViewModel {
    private final MutableLiveData<List<BaseUiConversation>> conversations = new MutableLiveData<>();
    private final MutableLiveData<NoticeContent> notice = new MutableLiveData<>();
    private final Conversation.ConversationType[] types;

    private final IRongCoreListener.OnReceiveMessageListener receiveListener = new IRongCoreListener.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            if (left == 0) {
                getConversationList(false, false, 0);
            }
            return false;
        }
    };

    private final UnReadMessageManager.IUnReadMessageObserver unreadObserver = count -> getConversationList(false, false, 0);

    private final IRongCoreListener.ConnectionStatusListener statusListener = new IRongCoreListener.ConnectionStatusListener() {
        @Override
        public void onChanged(ConnectionStatus status) {
            NoticeContent content = new NoticeContent();
            content.setShowNotice(status != ConnectionStatus.CONNECTED);
            content.setContent(status == ConnectionStatus.CONNECTING ? "正在连接..." : "连接已断开");
            notice.postValue(content);
        }
    };

    public ConversationListViewModel(Application application) {
        this(application, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
    }

    public ConversationListViewModel(Application application, Conversation.ConversationType... types) {
        super(application);
        this.types = types;
        RongCoreClient.addOnReceiveMessageListener(receiveListener);
        RongCoreClient.addConnectionStatusListener(statusListener);
        UnReadMessageManager.getInstance().addForeverObserver(types, unreadObserver);
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversations;
    }

    public LiveData<NoticeContent> getNoticeContentLiveData() {
        return notice;
    }

    /** Reads the conversations from the IM client (the page has them all at once). */
    public void getConversationList(boolean loadMore, boolean isEventManual, long delayTime) {
        List<BaseUiConversation> list = new ArrayList<>();
        for (Conversation c : RongCoreClient.getInstance().getConversationList(types)) {
            list.add(new BaseUiConversation(c));
        }
        Collections.sort(list, new Comparator<BaseUiConversation>() {
            @Override
            public int compare(BaseUiConversation a, BaseUiConversation b) {
                if (a.mCore.isTop() != b.mCore.isTop()) {
                    return a.mCore.isTop() ? -1 : 1;
                }
                return Long.compare(TimeUtils.getLatestTime(b.mCore), TimeUtils.getLatestTime(a.mCore));
            }
        });
        conversations.postValue(list);
    }

    @Override
    protected void onCleared() {
        RongCoreClient.removeOnReceiveMessageListener(receiveListener);
        RongCoreClient.removeConnectionStatusListener(statusListener);
        UnReadMessageManager.getInstance().removeForeverObserver(unreadObserver);
    }
}
