/*
 * Drives two IM clients against each other and checks what each side stores and shows. The first
 * test connects the app's static client as 1001 and a second RongCoreClientImpl as 2002. It sends
 * a text through IMCenter and reads it back from the other client's history and unread count. Then
 * 2002 replies with a voice message, which UnReadMessageManager's observer, the app's
 * VoiceMessageItemProviderEx and clearMessagesUnreadStatus each react to. The second test
 * blacklists a sender and checks that the refusal reaches the sender's callback and leaves no
 * conversation on the blocking side. Assertions follow each call with no waiting, so the tests
 * rely on connect, send and clear reporting back before they return.
 */
package com.dx.prilalia.rong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dx.prilalia.rong.provider.VoiceMessageItemProviderEx;
import com.prilalia.activity.MessageSendCallback;

import io.rong.imkit.IMCenter;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RongMessageTest {
    /**
     * Builds a connect callback that writes the connected user id into ok[0]. The one-element
     * array lets the anonymous class hand the value back, since a captured local must be
     * effectively final. Errors and database status are ignored, so a failed connect shows up only
     * as a null slot in a later check.
     */
    private static IRongCoreCallback.ConnectCallback connect(final String[] ok) {
        return new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                ok[0] = userId;
            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus code) {
            }
        };
    }

    @Test
    public void messageReachesTheOtherUserAndCountsUnread() {
        Application app = RuntimeEnvironment.getApplication();
        // IMCenter is set up before the static RongCoreClient.connect and before
        // IMCenter.getInstance().sendMessage further down.
        IMCenter.init(app, "key", false);
        String[] me = new String[1];
        RongCoreClient.connect("1001", connect(me));
        // A second client object stands for the other user, so one test holds both ends of the
        // private chat.
        RongCoreClientImpl other = new RongCoreClientImpl();
        String[] them = new String[1];
        other.connectClient("2002", connect(them));
        // Both slots are read at once, so these pass only if each onSuccess ran within its connect
        // call.
        assertEquals("1001", me[0]);
        assertEquals("2002", them[0]);

        // the app sends through IMCenter with its own callback; the other end stores and counts it
        IMCenter.getInstance().sendMessage(Message.obtain("2002", Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("hello")), null, null, new MessageSendCallback());
        // On the receiver's side, the unread count is keyed by the sender id 1001; one sent text
        // gives 1.
        assertEquals(1, other.getUnreadCount(Conversation.ConversationType.PRIVATE, "1001"));
        // The text is the first entry in the receiver's history with 1001.
        Message got = other.getMessages(Conversation.ConversationType.PRIVATE, "1001").get(0);
        assertEquals("hello", ((TextMessage) got.getContent()).getContent());

        // a voice reply reaches the app: the unread observer hears 1, the app's provider shows it
        final List<Integer> counts = new ArrayList<>();
        // The observer keeps every count it hears, and the checks read only the last one, so
        // earlier notifications do not affect the result.
        UnReadMessageManager.getInstance().addForeverObserver(
                new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE}, counts::add);
        // The voice type is registered before the reply is sent, so it is known when the message
        // arrives.
        RongIMClient.registerMessageType(VoiceMessage.class);
        // The reply carries a file Uri and a duration of 7 and has a null callback; the provider
        // later prints this 7.
        other.sendMessage(Message.obtain("1001", Conversation.ConversationType.PRIVATE,
                VoiceMessage.obtain(Uri.parse("file:///voice.amr"), 7)), null, null, null);
        // After the reply, the newest unread count reported for private chats is 1.
        assertEquals(Integer.valueOf(1), counts.get(counts.size() - 1));
        List<Message> mine = RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "2002");
        // The last message in 1001's history with 2002 is the reply, and it must be marked as
        // received.
        Message received = mine.get(mine.size() - 1);
        assertEquals(Message.MessageDirection.RECEIVE, received.getMessageDirection());

        VoiceMessageItemProviderEx provider = new VoiceMessageItemProviderEx();
        FrameLayout parent = new FrameLayout(app);
        // View type 0 is passed. The holder must contain rc_content and rc_fan_level for the
        // lookups below.
        ViewHolder holder = provider.onCreateViewHolder(parent, 0);
        UiMessage ui = new UiMessage(received);
        // Binds at position 0 with a one-item list holding the same UiMessage and a null listener.
        provider.bindViewHolder(holder, ui, 0, Collections.singletonList(ui), null);
        // The duration text is the first child of the rc_content frame. For the 7 passed at send
        // time, it starts with 7 followed by a double quote.
        TextView voice = (TextView) ((FrameLayout) holder.getView(io.rong.imkit.R.id.rc_content)).getChildAt(0);
        assertTrue(voice.getText().toString().startsWith("7\""));
        // rc_fan_level must be visible on a received voice message.
        assertEquals(View.VISIBLE, holder.getView(io.rong.imkit.R.id.rc_fan_level).getVisibility());

        // Clearing 2002's unread status drives the observer's last reported count back to 0.
        IMCenter.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "2002", null);
        assertEquals(Integer.valueOf(0), counts.get(counts.size() - 1));
    }

    @Test
    public void blockedSenderIsRefusedAndNothingIsCounted() {
        // One slot serves both connects, since neither user id is checked in this test.
        String[] ok = new String[1];
        RongCoreClient.connect("3003", connect(ok));
        RongCoreClientImpl other = new RongCoreClientImpl();
        other.connectClient("4004", connect(ok));
        // 3003 blacklists 4004 before 4004 sends, so the send below must fail.
        RongCoreClient.getInstance().addToBlacklist("4004");
        // The error code is captured from onError through a one-element array, the same way
        // connect captures the user id.
        final IRongCoreEnum.CoreErrorCode[] error = new IRongCoreEnum.CoreErrorCode[1];
        other.sendMessage(Message.obtain("3003", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")),
                null, null, new IRongCoreCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, IRongCoreEnum.CoreErrorCode code) {
                        error[0] = code;
                    }
                });
        assertEquals(IRongCoreEnum.CoreErrorCode.REJECTED_BY_BLACKLIST, error[0]);
        // The refused message creates no conversation with 4004 on the blocking side.
        assertNull(RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "4004"));
        // The sender still keeps the message in its own history, as the first entry and marked
        // FAILED.
        assertEquals(Message.SentStatus.FAILED,
                other.getMessages(Conversation.ConversationType.PRIVATE, "3003").get(0).getSentStatus());
    }
}
