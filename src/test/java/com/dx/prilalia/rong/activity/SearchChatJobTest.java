/*
 * Puts messages into a private chat from a second client, then opens the chat search screens and
 * checks the rows they render. Each test initialises IMCenter and connects the app's user and a
 * friend with callbacks that ignore every outcome. The friend sends its text messages before any
 * activity is built, so the search runs over history that already exists. The first two tests type
 * into SearchChatActivity's et_input and idle the main looper so the result reaches the list. The
 * third opens SearchDetailActivity directly with a target id and the keyword extra that the first
 * test sees the search screen pass on.
 */
package com.dx.prilalia.rong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.R;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Searching the chat records: the typed keyword lists each conversation whose text
 * messages hold it; tapping one opens its matching messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchChatJobTest {
    /**
     * A connect callback with empty bodies. These tests never check the connect result, only what
     * the messages produce later.
     */
    private static IRongCoreCallback.ConnectCallback connected() {
        return new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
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
    public void keywordListsTheConversationsHoldingItAndOpensTheirMessages() {
        IMCenter.init(RuntimeEnvironment.getApplication(), "key", false);
        RongCoreClient.connect("5101", connected());
        RongCoreClientImpl friend = new RongCoreClientImpl();
        friend.connectClient("5102", connected());
        // Two texts go into one conversation and only the first holds the keyword typed below. The
        // list should still show one row, one per matching conversation.
        friend.sendMessage(Message.obtain("5101", Conversation.ConversationType.PRIVATE, TextMessage.obtain("周末去爬山吗")), null, null, null);
        friend.sendMessage(Message.obtain("5101", Conversation.ConversationType.PRIVATE, TextMessage.obtain("晚安")), null, null, null);

        SearchChatActivity search = Robolectric.buildActivity(SearchChatActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_input)).setText("爬山");
        // Runs the queued main-thread work, so the text change reaches the list before the adapter
        // is counted.
        ShadowLooper.idleMainLooper();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        // Measure and layout are forced so the list creates its child rows; without them,
        // getChildAt(0) would have nothing to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Robolectric records the click's started intent instead of launching it, so its target
        // class and keyword extra can be read here.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("爬山", next.getStringExtra("keyword"));
    }

    @Test
    public void longKeywordNearTheMessageStartIsListed() {
        IMCenter.init(RuntimeEnvironment.getApplication(), "key", false);
        RongCoreClient.connect("5111", connected());
        RongCoreClientImpl friend = new RongCoreClientImpl();
        friend.connectClient("5112", connected());
        // The keyword typed below is eight characters long and starts at the fifth character of
        // this message.
        friend.sendMessage(Message.obtain("5111", Conversation.ConversationType.PRIVATE, TextMessage.obtain("我们明天一起去海边看日出然后吃早饭")), null, null, null);

        SearchChatActivity search = Robolectric.buildActivity(SearchChatActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_input)).setText("一起去海边看日出");
        ShadowLooper.idleMainLooper();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Counting laid-out children checks that a row is actually shown, not just counted by the
        // adapter.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void longKeywordNearTheMessageStartShowsInItsConversationsRecords() {
        IMCenter.init(RuntimeEnvironment.getApplication(), "key", false);
        RongCoreClient.connect("5121", connected());
        RongCoreClientImpl friend = new RongCoreClientImpl();
        friend.connectClient("5122", connected());
        friend.sendMessage(Message.obtain("5121", Conversation.ConversationType.PRIVATE, TextMessage.obtain("我们明天一起去海边看日出然后吃早饭")), null, null, null);

        // Opens the detail screen for the friend's conversation directly. The friend id 5122 goes
        // under RouteUtils.TARGET_ID and the text under the key keyword.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchDetailActivity.class)
                .putExtra(io.rong.imkit.utils.RouteUtils.TARGET_ID, "5122").putExtra("keyword", "一起去海边看日出");
        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // One matching message in that conversation gives one laid-out row.
        assertEquals(1, list.getChildCount());
    }
}
