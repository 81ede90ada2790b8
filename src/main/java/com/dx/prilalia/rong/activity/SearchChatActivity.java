/*
 * A chat search screen. Each edit of the input runs search, which asks the IM client for private
 * conversations with matching text messages and hands the results to SearchChatAdapter. The
 * keyword field holds the newest trimmed input and is shared by search, its error callback and
 * handleClick. Tapping a result starts SearchDetailActivity with that conversation's target id and
 * the keyword.
 */
package com.dx.prilalia.rong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.dx.prilalia.model.SealSearchConversationResult;
import com.dx.prilalia.rong.adapter.SearchChatAdapter;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the chat records: each private conversation whose text messages contain the typed
 * keyword is listed with its match count; tapping one opens its matching messages.
 */
public class SearchChatActivity extends BaseActivity {
    public SearchChatAdapter adapter;
    public String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_chat);
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(this, 10));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so nothing is shown until the first search.
        adapter = new SearchChatAdapter(this, new ArrayList<>());
        // Rows and the back button get listeners built the same way; handleClick tells a row from
        // the back button by the clicked view's tag.
        adapter.setConversationListener(new ActivityClickListener(this, 10));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.et_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke starts a new search. The text is
                // trimmed first, so input that is only spaces counts as empty and clears the list.
                search(s.toString().trim());
            }
        });
    }

    /** An empty keyword clears the list. */
    public void search(String keyword) {
        // Stored before anything else, so the error callback and handleClick compare against or
        // pass on the newest keyword.
        this.keyword = keyword;
        // The adapter receives the keyword first, even when it is empty.
        adapter.setFilterString(keyword);
        if (keyword.isEmpty()) {
            // Cleared with null rather than an empty list, the same way as on a current error.
            adapter.setConversationList(null);
            adapter.notifyDataSetChanged();
            return;
        }
        // Limited to PRIVATE conversations and the RC:TxtMsg type, so matches in other message
        // kinds are not counted.
        RongIMClient.getInstance().searchConversations(keyword, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE},
                new String[]{"RC:TxtMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    @Override
                    public void onSuccess(List<SearchConversationResult> results) {
                        // Results replace the whole list as they arrive.
                        adapter.setConversationList(results);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // The parameter keyword belongs to this search, while the field holds the
                        // newest one. For example, if "ab" is typed, then "abc", and the "ab"
                        // search fails afterwards, the two differ and the error is dropped,
                        // leaving the "abc" results in place.
                        if (!keyword.equals(SearchChatActivity.this.keyword)) {
                            return;
                        }
                        adapter.setConversationList(null);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** A result row opens that conversation's matching messages; the back button closes the screen. */
    public static void handleClick(SearchChatActivity activity, View v) {
        // Result rows carry their SealSearchConversationResult as the tag; any other view falls
        // through to finish.
        if (v.getTag() instanceof SealSearchConversationResult) {
            Conversation conversation = ((SealSearchConversationResult) v.getTag()).getConversation();
            Intent intent = new Intent(activity, SearchDetailActivity.class);
            intent.putExtra(RouteUtils.TARGET_ID, conversation.getTargetId());
            // Passes on the newest typed keyword, which the detail screen puts back into its own
            // input.
            intent.putExtra("keyword", activity.keyword);
            activity.startActivity(intent);
            return;
        }
        activity.finish();
    }
}
