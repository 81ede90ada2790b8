package com.dx.prilalia.rong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.activity.msg.LikeMeUsersActivity;
import com.dx.prilalia.activity.msg.MyLikeUsersActivity;
import com.dx.prilalia.activity.msg.QinmiUserActivity;
import com.dx.prilalia.activity.msg.SystemMsgActivity;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.SystemUser;
import com.dx.prilalia.model.User;
import com.dx.prilalia.rong.activity.ChatActivity;
import com.dx.prilalia.util.TempDataUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.prilalia.activity.BlurImgActivity;
import com.prilalia.activity.BlurInfoActivity;
import com.prilalia.activity.BlurVideoActivity;
import com.dx.prilalia.rong.provider.MyInfoMessage;
import com.prilalia.activity.MainActivity;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.prilalia.server.Store;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import ui.dialog.ChoiceDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * One-to-one chat, as a signed-in man opens a chat with a woman: the text he sends shows
 * in the chat (after the one-time chat-rules notice) and reaches her conversation list unread; with too few coins for her message price
 * the message is refused and the chat shows the recharge notice; an empty input sends nothing.
 * Below also: the conversation list, flash photos, system notices, customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private Backend backend;
    private String me;
    private String her;
    private RongCoreClientImpl herClient;

    @Before
    public void setUp() {
        backend = Backend.start();
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        MyApplication.getInstance().initRongIM();
        JsonObject man = backend.store.userByMobile("13800000035");
        man.addProperty("gender", 1);
        JsonObject woman = backend.store.userByMobile("13700000035");
        woman.addProperty("gender", 2);
        me = man.get("id").getAsString();
        her = woman.get("id").getAsString();
        User user = new User();
        user.setUser_id(me);
        user.setToken(backend.store.newToken(man));
        MyApplication.getInstance().setUser(user);
        MyInfo info = new MyInfo();
        info.setId(me);
        info.setAvatar(man.get("avatar").getAsString());
        MyApplication.getInstance().setMyInfo(info);
        MMKV.defaultMMKV().encode("userId", me);
        RongCoreClient.connect(me, null);
        // the IM client's local store outlives a test (one client per process): each starts from an empty chat
        RongCoreClient.getInstance().deleteMessages(RongCoreClient.getInstance()
                .getMessages(Conversation.ConversationType.PRIVATE, her).stream().mapToInt(Message::getMessageId).toArray(), null);
        for (Conversation c : RongCoreClient.getInstance().getConversationList(Conversation.ConversationType.PRIVATE)) {
            RongCoreClient.getInstance().removeConversation(c.getConversationType(), c.getTargetId());
        }
        herClient = new RongCoreClientImpl();
        herClient.connectClient(her, null);
    }

    /** The screens a test leaves open close: a chat reads no later test's messages, the tabs ask nothing after the test. */
    @After
    public void closeScreens() {
        for (android.app.Activity a : new java.util.ArrayList<>(stack.ActivityStack.activityStack)) {
            if (!a.isDestroyed()) {
                new android.app.Instrumentation().callActivityOnPause(a);
                new android.app.Instrumentation().callActivityOnDestroy(a);
            }
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private ChatActivity openChat() throws InterruptedException {
        Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
        intent.putExtra(RouteUtils.TARGET_ID, her);
        intent.putExtra(RouteUtils.CONVERSATION_TYPE, "private");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> chat.findViewById(R.id.input_edit_text) != null);
        return chat;
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.input_edit_text)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
    }

    @Test
    public void sentTextShowsInTheChatAndUnreadInHerList() throws Exception {
        backend.store.add(me, 100);
        int coins = backend.store.coins(me);
        String portraits = "http://127.0.0.1:" + Backend.port() + "/app/img/avatar_";
        MyApplication.getInstance().getMyInfo().setAvatar(portraits + me + ".png");
        MyApplication.setRongCurrentUserInfo(MyApplication.getInstance().getMyInfo()); // as the start does
        backend.store.user(me).addProperty("avatar", portraits + me + ".png"); // the tabs refresh mine from the server
        backend.store.user(her).addProperty("avatar", portraits + her + ".png");
        ChatActivity chat = openChat();
        send(chat, "你好");
        waitFor(() -> herClient.getUnreadCount(Conversation.ConversationType.PRIVATE, me) == 1);
        assertEquals(1, herClient.getUnreadCount(Conversation.ConversationType.PRIVATE, me));
        RecyclerView list = chat.findViewById(R.id.rc_message_list);
        // the first message to her comes after the platform's one-time chat-rules notice
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(backend.store.coins(me) < coins);
        // her answer: mine stands at the right with my portrait, hers at the left with hers
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), null, null, null);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null
                && portrait(list.findViewHolderForAdapterPosition(1).itemView, R.id.rc_right_portrait)
                && portrait(list.findViewHolderForAdapterPosition(2).itemView, R.id.rc_left_portrait));
        View mine = list.findViewHolderForAdapterPosition(1).itemView, hers = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(portrait(mine, R.id.rc_right_portrait) && portrait(hers, R.id.rc_left_portrait));
        assertTrue(centreX(mine.findViewById(R.id.rc_content)) > list.getWidth() / 2);
        assertTrue(centreX(hers.findViewById(R.id.rc_content)) < list.getWidth() / 2);
    }

    /** Whether the row shows that portrait with a loaded picture (not the default one). */
    private static boolean portrait(View row, int id) {
        ImageView v = row.findViewById(id);
        return v.getVisibility() == View.VISIBLE && v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    private static int centreX(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0] + v.getWidth() / 2;
    }

    @Test
    public void messageWithTooFewCoinsIsRefusedWithTheRechargeNotice() throws Exception {
        backend.store.spend(me, backend.store.coins(me));
        ChatActivity chat = openChat();
        send(chat, "你好");
        // the chat's one-time hints are notices too: wait for the recharge notice itself
        waitFor(() -> {
            for (Message m : RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her)) {
                if (m.getContent() instanceof InformationNotificationMessage
                        && ((InformationNotificationMessage) m.getContent()).getMessage().contains("去充值")) return true;
            }
            return false;
        });
        boolean notice = false;
        for (Message m : RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her)) {
            if (m.getContent() instanceof InformationNotificationMessage
                    && ((InformationNotificationMessage) m.getContent()).getMessage().contains("去充值")) notice = true;
        }
        assertTrue(notice);
        assertEquals(0, herClient.getUnreadCount(Conversation.ConversationType.PRIVATE, me));
    }

    @Test
    public void emptyInputSendsNothing() throws Exception {
        backend.store.add(me, 100);
        int coins = backend.store.coins(me);
        ChatActivity chat = openChat();
        send(chat, "   ");
        waitFor(() -> false);
        assertTrue(RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her).isEmpty());
        assertEquals(coins, backend.store.coins(me));
    }

    /** Her message that arrives while the chat is open is read: her conversation keeps no unread count. */
    @Test
    public void messageArrivingInTheOpenChatIsRead() throws Exception {
        ChatActivity chat = openChat();
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), null, null, null);
        waitFor(() -> false);
        assertEquals(0, RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, her).getUnreadMessageCount());
    }

    /**
     * In a chat with another user, her message raises the banner (name / text / 查看) over it; a finger on it
     * opens the chat with her, as the phone does (the old chat ends after the new one shows): her next message raises none.
     */
    @Test
    public void messageFromTheOpenChatsUserRaisesNoBanner() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        app.raldero.RaldeRoManager.instance = null; // the banner as the app starts: an earlier test's stays shown, its hide never ran
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        String other = backend.store.userByMobile("13700000052").get("id").getAsString();
        Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
        intent.putExtra(RouteUtils.TARGET_ID, other);
        intent.putExtra(RouteUtils.CONVERSATION_TYPE, "private");
        org.robolectric.android.controller.ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, intent).setup().visible();
        waitFor(() -> first.get().findViewById(R.id.input_edit_text) != null);
        TextMessage text = TextMessage.obtain("晚上好");
        text.setUserInfo(new io.rong.imlib.model.UserInfo(her, "她", null));
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, text), null, null, null);
        app.raldero.RaldeRoManager banner = app.raldero.RaldeRoManager.getInstance();
        // it slides in over the chat's title bar
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return banner.state == 2 && "晚上好".equals(banner.contentView.getText().toString());
        });
        assertEquals("她", banner.nameView.getText().toString());
        // 查看, touched where it shows
        int[] at = new int[2];
        banner.anchorView.getLocationInWindow(at);
        float x = at[0] + banner.anchorView.getWidth() / 2f, y = at[1] + banner.anchorView.getHeight() / 2f;
        banner.messageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        banner.messageView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(her, next.getStringExtra(RouteUtils.TARGET_ID));
        assertTrue(first.get().isFinishing());
        first.pause();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().visible().get();
        first.stop().destroy();
        waitFor(() -> chat.findViewById(R.id.input_edit_text) != null);
        text = TextMessage.obtain("睡了吗");
        text.setUserInfo(new io.rong.imlib.model.UserInfo(her, "她", null));
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, text), null, null, null);
        waitFor(() -> RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her).size() == 2);
        waitFor(() -> false);
        assertEquals(2, RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her).size());
        assertEquals("晚上好", banner.contentView.getText().toString());
        assertEquals(View.GONE, banner.messageView.getVisibility());
    }

    /** My chat stays on the phone while another user signs in on it; signed back in, I find her message. */
    @Test
    public void myChatStaysWhenAnotherUserSignsInBetween() throws Exception {
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), null, null, null);
        User user = MyApplication.getInstance().getUser_2();
        for (String id : new String[]{backend.store.userByMobile("13900000026").get("id").getAsString(), me}) {
            RongIM.getInstance().logout(); // as the settings' sign-out does
            user.setRong_token("rong_" + id);
            MyApplication.getInstance().connect_RongIM(); // as the next sign-in does
            waitFor(() -> false);
        }
        assertEquals(1, RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her).size());
    }

    /** A touch in the chat slides her profile panel up, under the title bar: 返回, her name and 更多 stay on top. */
    @Test
    public void profilePanelSlidesUnderTheTitleBar() throws Exception {
        ChatActivity chat = openChat();
        View events = chat.findViewById(R.id.event_view);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return events.getVisibility() == View.VISIBLE;
        });
        View panel = chat.findViewById(R.id.chatUserContainer);
        events.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return events.getVisibility() == View.GONE;
        });
        ShadowLooper.idleMainLooper();
        View bar = chat.findViewById(R.id.chat_title_bar);
        android.view.ViewGroup root = (android.view.ViewGroup) bar.getParent();
        // the panel, slid up, lies where the bar is; the bar is drawn after it, over it
        assertTrue(panel.getTop() < bar.getBottom());
        assertTrue(root.indexOfChild(bar) > root.indexOfChild(panel));
        assertTrue(bar.getBackground() != null);
    }

    /** With her profile panel slid up, its toggle stays in sight under the title bar; a touch on it brings the panel back. */
    @Test
    public void hiddenProfilePanelComesBackByItsToggle() throws Exception {
        ChatActivity chat = openChat();
        View events = chat.findViewById(R.id.event_view);
        View arrow = chat.findViewById(R.id.userinfoArrow);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return events.getVisibility() == View.VISIBLE;
        });
        touch(chat, arrow);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return events.getVisibility() == View.GONE;
        });
        int[] at = new int[2];
        arrow.getLocationInWindow(at);
        assertTrue(at[1] >= chat.findViewById(R.id.chat_title_bar).getBottom());
        touch(chat, arrow);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return events.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.VISIBLE, events.getVisibility());
    }

    /** A finger's touch (down, up 50 ms later) on the middle of that view, given to the activity's window. */
    private static void touch(android.app.Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View screen = a.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The voice key held for 3 s records a high-quality voice message, which is sent and shows in the chat with its length. */
    @Test
    public void heldVoiceKeySendsAVoiceMessageShownInTheChat() throws Exception {
        backend.store.add(me, 100);
        // a partner of its own: the server counts the messages of a pair
        JsonObject woman = backend.store.userByMobile("13700000036");
        woman.addProperty("gender", 2);
        String to = woman.get("id").getAsString();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
        intent.putExtra(RouteUtils.TARGET_ID, to);
        intent.putExtra(RouteUtils.CONVERSATION_TYPE, "private");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().visible().get();
        waitFor(() -> chat.findViewById(R.id.chat_voice) != null);
        View key = chat.findViewById(R.id.chat_voice);
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // recording starts some 400 ms into the press
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        key.dispatchTouchEvent(MotionEvent.obtain(0, 3500, MotionEvent.ACTION_UP, 1, 1, 0));
        BooleanSupplier voiceSent = () -> {
            List<Message> sent = RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, to);
            Message last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
            return last != null && last.getContent() instanceof HQVoiceMessage && last.getSentStatus() == Message.SentStatus.SENT;
        };
        waitFor(voiceSent);
        assertTrue(voiceSent.getAsBoolean());
        RecyclerView list = chat.findViewById(R.id.rc_message_list);
        View row = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        TextView voice = (TextView) ((android.view.ViewGroup) row.findViewById(io.rong.imkit.R.id.rc_content)).getChildAt(0);
        // held 3.5 s, recording from 0.4 s: 3 s, or 4 when the shared clock ran on meanwhile
        assertTrue(voice.getText().toString(), voice.getText().toString().matches("[34]\""));
    }

    /**
     * A gift picked from the chat's gift button (the picker shows the gifts' pictures) takes its price off the
     * sender's coins; the chat fetches the gift's animation, an MP4 for its alpha-video player, and plays it.
     */
    @Test
    public void giftFromTheChatTakesTheCoins() throws Exception {
        backend.store.add(me, 100);
        int coins = backend.store.coins(me);
        ChatActivity chat = openChat();
        chat.findViewById(R.id.chat_flower).performClick();
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("GiftSelDialogFragment") != null);
        DialogFragment picker = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("GiftSelDialogFragment");
        ImageView picture = picker.getDialog().findViewById(R.id.gift_img);
        waitFor(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        picker.getDialog().findViewById(R.id.give).performClick();
        waitFor(() -> backend.store.coins(me) < coins);
        // the picker's first gift (a rose, 10 coins), one of it
        assertEquals(coins - 10, backend.store.coins(me));
        String animation = "http://127.0.0.1:" + Backend.port() + "/app/anim/gift_g1.mp4";
        waitFor(() -> MyApplication.getInstance().getGiftAnimationFile(animation) != null);
        byte[] file = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(MyApplication.getInstance().getGiftAnimationFile(animation)));
        assertEquals("ftyp", new String(file, 4, 4, java.nio.charset.StandardCharsets.US_ASCII));
    }

    /** The chat's intimacy mark opens the intimacy sheet (its layout was missing): days known and the messages written. */
    @Test
    public void intimacySheetCountsTheMessages() throws Exception {
        backend.store.add(me, 100);
        send(openChat(), "你好");
        waitFor(() -> herClient.getUnreadCount(Conversation.ConversationType.PRIVATE, me) == 1);
        ChatActivity chat = openChat();
        chat.findViewById(R.id.intimate_view).performClick();
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("ChatQinmiDialogFragment") != null);
        DialogFragment sheet = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("ChatQinmiDialogFragment");
        assertEquals("文字消息1条", ((TextView) sheet.getDialog().findViewById(R.id.txt_num)).getText().toString());
        assertTrue(((TextView) sheet.getDialog().findViewById(R.id.day_num)).getText().toString().endsWith("已相识1天"));
    }

    /** Her message reaches my message tab's conversation list, unread; unread at the start, it puts the badge on 消息. */
    @Test
    public void herMessageShowsUnreadInMyConversationList() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), null, null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // the bar measures its tabs 300 ms after the start
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return main.badgeSize > 0;
        });
        assertEquals(View.VISIBLE, main.binding.tvUnreadCount.getVisibility());
        main.findViewById(R.id.radiobutton_msg).performClick();
        waitFor(() -> {
            RecyclerView l = main.findViewById(R.id.rc_conversation_list);
            return l != null && l.getChildCount() > 0;
        });
        RecyclerView list = main.findViewById(R.id.rc_conversation_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("在吗", ((TextView) row.findViewById(R.id.rc_conversation_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.rc_conversation_unread_count)).getText().toString());
    }

    /** A row of the conversation list shows what the latest message is ([礼物] for her gift) beside her portrait. */
    @Test
    public void conversationRowSummarisesHerGiftBesideHerPortrait() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        backend.store.user(her).addProperty("avatar", "http://127.0.0.1:" + Backend.port() + "/app/img/avatar_" + her + ".png");
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, com.dx.prilalia.rong.provider.GiftMessage.obtain("{}")), null, null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.radiobutton_msg).performClick();
        waitFor(() -> {
            RecyclerView l = main.findViewById(R.id.rc_conversation_list);
            return l != null && l.getChildCount() > 0
                    && ((ImageView) l.getChildAt(0).findViewById(R.id.rc_conversation_portrait)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        });
        View row = ((RecyclerView) main.findViewById(R.id.rc_conversation_list)).getChildAt(0);
        assertEquals("[礼物]", ((TextView) row.findViewById(R.id.rc_conversation_content)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.rc_conversation_portrait)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** A greeting I sent (the day's picks' 打招呼) shows in the chat with her, at the right. */
    @Test
    public void sentGreetingShowsInTheChat() throws Exception {
        MyApplication.getInstance().sayHello(her, false);
        waitFor(() -> !RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her).isEmpty());
        ChatActivity chat = openChat();
        waitFor(() -> chat.findViewById(R.id.tv_content) != null);
        assertTrue(((TextView) chat.findViewById(R.id.tv_content)).getText().length() > 0);
        // mine: at the right
        assertTrue(centreX(chat.findViewById(R.id.tv_content)) > chat.findViewById(R.id.rc_message_list).getWidth() / 2);
    }

    /** With an intimacy entry the avatars stay small over the list; the tab's badge stands on 消息 until the chat is read. */
    @Test
    public void intimacyAvatarsLeaveTheListAndTheBadgeStaysOnTheTabUntilRead() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        JsonObject gift = new JsonObject();
        gift.addProperty("from_user_id", her);
        gift.addProperty("to_user_id", me);
        gift.addProperty("amount", 52);
        gift.addProperty("goods_count", 1);
        gift.addProperty("time", "2024-01-01 12:00:00");
        synchronized (backend.store) {
            backend.store.gifts.add(gift);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // the bar measures its tabs 300 ms after the start
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return main.badgeSize > 0;
        });
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), null, null, null);
        View badge = main.binding.tvUnreadCount;
        View tab = main.findViewById(R.id.radiobutton_msg);
        // the bar is laid out again on the next frame
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return badge.getVisibility() == View.VISIBLE && badge.getLeft() > 0;
        });
        assertTrue(badge.getLeft() + " not on " + tab.getLeft() + ".." + tab.getRight(), badge.getLeft() > tab.getLeft() && badge.getLeft() < tab.getRight());

        tab.performClick();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            android.widget.ImageView a = main.findViewById(R.id.chummy_img_1);
            return a != null && a.getDrawable() != null && a.getHeight() > 0;
        });
        android.widget.ImageView avatar = main.findViewById(R.id.chummy_img_1);
        RecyclerView list = main.findViewById(R.id.rc_conversation_list);
        assertTrue("avatar " + avatar.getHeight(), avatar.getHeight() <= Math.round(40 * main.getResources().getDisplayMetrics().density));
        assertTrue("list " + list.getHeight(), list.getHeight() > 3 * avatar.getHeight());

        openChat();
        waitFor(() -> badge.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** A long press on a row offers 批量删除; the checked conversations go once the deletion is confirmed. */
    @Test
    public void multiDeleteRemovesTheCheckedConversation() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), null, null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.radiobutton_msg).performClick();
        waitFor(() -> {
            RecyclerView l = main.findViewById(R.id.rc_conversation_list);
            return l != null && l.getChildCount() > 0;
        });
        RecyclerView list = main.findViewById(R.id.rc_conversation_list);
        list.getChildAt(0).performLongClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.del_more).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.check).getVisibility() == View.VISIBLE);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.check)).setChecked(true);
        waitFor(() -> main.binding.btnDelete.isEnabled());
        // the key's words stand out from its fill
        assertTrue(main.binding.btnDelete.getCurrentTextColor() != ((android.graphics.drawable.GradientDrawable) main.binding.btnDelete.getBackground()).getColor().getDefaultColor());
        main.binding.btnDelete.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
        ((ChoiceDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(RongCoreClient.getInstance().getConversationList(Conversation.ConversationType.PRIVATE).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A finger on the msg tab's 亲密关系, 我喜欢的 or 喜欢我的 row opens that list. */
    @Test
    public void msgTabRowsOpenTheirListsByTouch() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.radiobutton_msg).performClick();
        ShadowLooper.idleMainLooper();
        int[] rows = {R.id.chummy_lay, R.id.i_like_lay, R.id.like_me_lay};
        Class<?>[] lists = {QinmiUserActivity.class, MyLikeUsersActivity.class, LikeMeUsersActivity.class};
        for (int i = 0; i < rows.length; i++) {
            touch(main, main.findViewById(rows[i]));
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(lists[i].getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    /** A flash photo held open shows the picture and marks it destroyed for the viewer in its expansion, which reaches the sender. */
    @Test
    public void heldFlashPhotoIsMarkedDestroyedForTheSender() throws Exception {
        Message photo = Message.obtain(me, Conversation.ConversationType.PRIVATE, ImageMessage.obtain(Uri.parse("file:///none/t.jpg"), Uri.parse("file:///none/p.jpg")));
        photo.setCanIncludeExpansion(true);
        photo.setExpansion(new HashMap<>(Collections.singletonMap("is_shine", "1")));
        herClient.sendMessage(photo, null, null, null);
        List<Message> got = RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her);
        // as the chat's see-image event does: the received message is handed over, then the screen opens
        TempDataUtil.instance().uiMessage = new UiMessage(got.get(got.size() - 1));
        BlurImgActivity blur = Robolectric.buildActivity(BlurImgActivity.class).setup().get();
        ((View) blur.binding.label5).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, ((View) blur.binding.layoutContent).getVisibility());
        assertEquals("1", photo.getExpansion().get("is_destroy_" + me));
    }

    /** Her shared info card in the chat opens the info screen at a touch; held, it shows the info and marks it seen. */
    @Test
    public void sharedInfoCardOpensTheInfoScreen() throws Exception {
        MMKV.defaultMMKV().encode("fullscreen_height", 400); // as the main screen leaves it
        Message card = Message.obtain(me, Conversation.ConversationType.PRIVATE, MyInfoMessage.obtain(
                "{\"info_type\":\"5\",\"info_title\":\"微信\",\"info_prefix\":\"微信号：\",\"info_content\":\"wx_her\",\"is_auth\":\"1\"}"));
        card.setCanIncludeExpansion(true); // as her app sends a card: the receiver marks it seen
        herClient.sendMessage(card, null, null, null);
        Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
        intent.putExtra(RouteUtils.TARGET_ID, her);
        intent.putExtra(RouteUtils.CONVERSATION_TYPE, "private");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().visible().get();
        waitFor(() -> chat.findViewById(R.id.lay_me_info) != null && chat.findViewById(R.id.lay_me_info).isShown());
        // a finger on the card's title
        touch(chat, chat.findViewById(R.id.lay_text));
        waitFor(() -> Shadows.shadowOf(chat).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(BlurInfoActivity.class.getName(), next.getComponent().getClassName());
        BlurInfoActivity info = Robolectric.buildActivity(BlurInfoActivity.class, next).setup().get();
        ((View) info.binding.touchArea).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, ((View) info.binding.contentLayout).getVisibility());
        assertEquals("wx_her", info.binding.infoContent.getText().toString());
        // seen, the card in the chat shows 资料卡已销毁 and no longer opens
        waitFor(() -> chat.findViewById(R.id.lay_de_info).isShown());
        assertEquals(View.GONE, chat.findViewById(R.id.lay_me_info).getVisibility());
    }

    /** Her flash video opens blurred; held, it shows the video. */
    @Test
    public void flashVideoHeldShowsTheVideo() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "flash.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[16]);
        SightMessage sight = SightMessage.obtain(Uri.fromFile(clip), 5);
        sight.setThumbUri(Uri.fromFile(clip));
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, sight), null, null, null);
        // the received message is handed over, as the start's -Dstart of the screen does
        List<Message> got = RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her);
        TempDataUtil.instance().uiMessage = new UiMessage(got.get(got.size() - 1));
        BlurVideoActivity video = Robolectric.buildActivity(BlurVideoActivity.class).setup().get();
        ((View) video.binding.touchArea).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, ((View) video.binding.clPlay).getVisibility());
    }

    /** A system notice comes from the notice account; its row on the msg tab opens the notices page, which lists it. */
    @Test
    public void systemNoticeRowOpensTheNoticeList() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        TempDataUtil.instance().systemUsers = new Gson().fromJson("[{\"id\":\"" + Store.NOTICE_USER_ID + "\",\"name\":\"系统消息\",\"avatar\":\"\",\"type\":\"notice\"}]",
                new TypeToken<List<SystemUser>>() { }.getType());
        backend.store.notice(me, "充值到账", "你充值的金币已到账", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.radiobutton_msg).performClick();
        waitFor(() -> {
            RecyclerView l = main.findViewById(R.id.rc_conversation_list);
            return l != null && l.getChildCount() > 0;
        });
        ((RecyclerView) main.findViewById(R.id.rc_conversation_list)).getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SystemMsgActivity.class.getName(), next.getComponent().getClassName());
        SystemMsgActivity notices = Robolectric.buildActivity(SystemMsgActivity.class, next).setup().get();
        waitFor(() -> (notices.binding.recyclerView).getChildCount() > 0);
        View row = (notices.binding.recyclerView).getChildAt(0);
        assertEquals("你充值的金币已到账", ((TextView) row.findViewById(R.id.content)).getText().toString());
    }

    /** A chat with the customer-service account (one of the start-up data's kefus) opens the service layout under its name. */
    @Test
    public void chatWithTheServiceAccountShowsTheServiceLayout() throws Exception {
        JsonObject kefu = backend.store.userByMobile("10000");
        kefu.addProperty("nickname", "客服");
        MMKV.defaultMMKV().encode("cs_users", "[{\"id\":\"" + kefu.get("id").getAsString() + "\",\"nickname\":\"客服\",\"avatar\":\"\"}]");
        Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
        intent.putExtra(RouteUtils.TARGET_ID, kefu.get("id").getAsString());
        intent.putExtra(RouteUtils.CONVERSATION_TYPE, "private");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> chat.findViewById(R.id.input_edit_text) != null);
        assertEquals("客服", ((TextView) chat.findViewById(R.id.right_title)).getText().toString());
        assertNull(chat.findViewById(R.id.chatUserContainer));
        // the auto reply's welcome comes in, then the card of popular questions (HY:QA)
        waitFor(() -> chat.findViewById(R.id.question_title) != null);
        List<Message> in = RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, kefu.get("id").getAsString());
        assertEquals(2, in.size());
        assertTrue(in.get(0).getContent() instanceof io.rong.message.TextMessage);
        assertEquals("如何充值", ((TextView) chat.findViewById(R.id.question_title)).getText().toString());
    }

    /** A service agent signs in with the code sent to the service account's number, over the phone login, and opens the tabs as that account; a wrong code is refused. */
    @Test
    public void serviceAgentSignsInWithTheCodeSentToItsNumber() throws Exception {
        Robolectric.buildActivity(com.prilalia.activity.LoginMobileActivity.class).setup();
        String code = backend.store.sendCode("10000");
        Intent intent = new Intent(MyApplication.getInstance(), com.prilalia.activity.VerifyCodeCSActivity.class).putExtra("mobile", "10000");
        com.prilalia.activity.VerifyCodeCSActivity cs = Robolectric.buildActivity(com.prilalia.activity.VerifyCodeCSActivity.class, intent).setup().get();
        assertEquals("已发送验证码至 10000", ((TextView) cs.binding.errorLabel).getText().toString());
        cs.binding.codeInput.setPasteText(code.equals("000000") ? "111111" : "000000");
        cs.binding.submitButton.performClick();
        waitFor(() -> "验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        cs.binding.codeInput.setPasteText(code);
        cs.binding.submitButton.performClick();
        waitFor(cs::isFinishing);
        Intent next = Shadows.shadowOf(cs).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.store.userByMobile("10000").get("id").getAsString(), MyApplication.getInstance().getUser_2().getUser_id());
    }

    @Test
    public void backLeavesTheChatWhileTheImStillConnects() throws Exception {
        MyApplication.getInstance().setRong_status(0);
        MyApplication.getInstance().setConnect_rong_time(System.currentTimeMillis());
        Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
        intent.putExtra(RouteUtils.TARGET_ID, her);
        intent.putExtra(RouteUtils.CONVERSATION_TYPE, "private");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        chat.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(chat.isFinishing());
    }

    /** The chat's my-info panel hands a tap on 关注 to the listener set after it is built. */
    @Test
    public void myInfoPanelTapReachesTheListenerSetLater() {
        Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class).putExtra(RouteUtils.TARGET_ID, her).putExtra(RouteUtils.CONVERSATION_TYPE, "private");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        com.dx.prilalia.view.ChatMyInfoView panel = new com.dx.prilalia.view.ChatMyInfoView(chat, null);
        View[] tapped = new View[1];
        panel.setItemClickListener(v -> tapped[0] = v);
        View follow = panel.findViewById(R.id.add_btn);
        follow.performClick();
        assertEquals(follow, tapped[0]);
    }

    /** A new 偶遇 list while the msg tab is open: its conversation list takes the event without failing. */
    @Test
    public void meetChangeReachesTheMsgTabWithoutFailing() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.radiobutton_msg).performClick();
        waitFor(() -> main.findViewById(R.id.rc_conversation_list) != null);
        java.util.function.LongSupplier failed = () -> org.robolectric.shadows.ShadowLog.getLogsForTag("TagBus").stream().filter(l -> l.throwable != null).count();
        long before = failed.getAsLong();
        app.bus.TagBus.getInstance().post("event_meet_change", "event_meet_change");
        ShadowLooper.idleMainLooper();
        assertEquals(before, failed.getAsLong());
    }

    /** The recording wave takes a full minute of levels (one each 100 ms, 600 in all). */
    @Test
    public void recordingWaveTakesAFullMinuteOfLevels() {
        com.dx.prilalia.rong.weight.AudioWavView wave = new com.dx.prilalia.rong.weight.AudioWavView(MyApplication.getInstance());
        for (int i = 0; i < 600; i++) wave.setAudioDBChanged(40);
    }

    /** Her shared info card's screen turned with the phone (made again, its card handed over once) closes instead of crashing. */
    @Test
    public void infoScreenTurnedWithThePhoneCloses() throws Exception {
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, MyInfoMessage.obtain("{\"info_title\":\"微信\"}")), null, null, null);
        List<Message> got = RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her);
        TempDataUtil.instance().uiMessage = new UiMessage(got.get(got.size() - 1));
        org.robolectric.android.controller.ActivityController<BlurInfoActivity> info = Robolectric.buildActivity(BlurInfoActivity.class).setup();
        info.recreate();
        assertTrue(info.get().isFinishing());
    }

    /** Her flash photo's screen turned with the phone (made again, its photo handed over once) closes instead of crashing. */
    @Test
    public void flashPhotoScreenTurnedWithThePhoneCloses() throws Exception {
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, ImageMessage.obtain(Uri.parse("file:///none/t.jpg"), Uri.parse("file:///none/p.jpg"))), null, null, null);
        List<Message> got = RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her);
        TempDataUtil.instance().uiMessage = new UiMessage(got.get(got.size() - 1));
        org.robolectric.android.controller.ActivityController<BlurImgActivity> blur = Robolectric.buildActivity(BlurImgActivity.class).setup();
        blur.recreate();
        assertTrue(blur.get().isFinishing());
    }

    /** Her flash video's screen turned with the phone (made again, its video handed over once) closes instead of crashing. */
    @Test
    public void flashVideoScreenTurnedWithThePhoneCloses() throws Exception {
        SightMessage sight = SightMessage.obtain(Uri.parse("file:///none/v.mp4"), 5);
        sight.setThumbUri(Uri.parse("file:///none/t.jpg"));
        herClient.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, sight), null, null, null);
        List<Message> got = RongCoreClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, her);
        TempDataUtil.instance().uiMessage = new UiMessage(got.get(got.size() - 1));
        org.robolectric.android.controller.ActivityController<BlurVideoActivity> video = Robolectric.buildActivity(BlurVideoActivity.class).setup();
        video.recreate();
        assertTrue(video.get().isFinishing());
    }
}
