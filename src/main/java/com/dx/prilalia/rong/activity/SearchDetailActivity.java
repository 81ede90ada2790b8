/*
 * Lists the messages of one private conversation that match a keyword, and opens the chat when one
 * is tapped. onCreate reads the target id, wires the back button and the adapter, and registers
 * the text watcher before filling the input with the passed keyword, so that setText runs the
 * first search. Each later edit searches again through the IM client and replaces the adapter's
 * list, and a failure leaves it empty.
 */
package com.dx.prilalia.rong.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.dx.prilalia.rong.adapter.SearchDetailAdapter;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one private conversation (extra "targetId") that contain the keyword (extra
 * "keyword", editable here), newest first; tapping one opens the chat.
 */
public class SearchDetailActivity extends BaseActivity {
    public SearchDetailAdapter adapter;
    public String targetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        // Read once and used unchanged by every search on this screen.
        targetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(this, 11));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchDetailAdapter(this, new ArrayList<>());
        adapter.setItemClickListener(new ActivityClickListener(this, 11));
        list.setAdapter(adapter);
        EditText input = findViewById(R.id.et_input);
        // Added before setText below, so filling in the passed keyword already runs search.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        String keyword = getIntent().getStringExtra("keyword");
        // A missing extra gives an empty keyword, which shows an empty list without asking the IM
        // client.
        input.setText(keyword == null ? "" : keyword);
    }

    /** An empty keyword clears the list. */
    public void search(String keyword) {
        // The adapter receives the keyword first, even when it is empty.
        adapter.setmFilterString(keyword);
        if (keyword.isEmpty()) {
            // A fresh empty list is used here, unlike the null the list screen passes.
            adapter.setDatas(new ArrayList<>());
            adapter.notifyDataSetChanged();
            return;
        }
        // Searches only this conversation, PRIVATE with targetId; unlike the list screen, no
        // message type is named here.
        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.PRIVATE, targetId, keyword, 0, 0,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // Nothing is sorted here; rows appear in the order the IM client returns
                        // them.
                        adapter.setDatas(messages);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Any failure shows an empty list rather than keeping the earlier results.
                        adapter.setDatas(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** A message row opens its chat; the back button closes the screen. */
    public static void handleClick(SearchDetailActivity activity, View v) {
        // Message rows carry their Message as the tag; any other view closes the screen.
        if (v.getTag() instanceof Message) {
            Message message = (Message) v.getTag();
            // Routes with the message's own conversation type and target, not with the activity's
            // targetId field.
            RouteUtils.routeToConversationActivity(activity, message.getConversationType(), message.getTargetId());
            return;
        }
        activity.finish();
    }
}
