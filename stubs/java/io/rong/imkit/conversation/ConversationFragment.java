// Stand-in for RongCloud IMKit's ConversationFragment (not served here): the conversation page.
// It shows the messages the IM client stores for the conversation its activity was started for
// (extras "targetId" and "ConversationType"), through the registered message providers, and
// reads them again whenever one is received, sent or changed.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    protected RecyclerView mList;
    protected SmartRefreshLayout mRefreshLayout;
    protected MessageListAdapter mAdapter;
    protected MessageViewModel mMessageViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater.inflate(R.layout.rc_conversation_fragment1, container, false));
    }

    /** Finds the message list and its refresh frame in the page's layout and sets up the list. */
    protected View initView(View root) {
        mList = root.findViewById(R.id.rc_message_list);
        mRefreshLayout = root.findViewById(R.id.rc_refresh);
        mAdapter = new MessageListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(root.getContext());
        manager.setStackFromEnd(true);
        mList.setLayoutManager(manager);
        mList.setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        String type = requireActivity().getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE);
        mMessageViewModel.bindConversation(type == null ? Conversation.ConversationType.PRIVATE
                        : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US)),
                requireActivity().getIntent().getStringExtra(RouteUtils.TARGET_ID));
        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), list -> {
            mAdapter.setDataCollection(list);
            if (!list.isEmpty()) mList.scrollToPosition(list.size() - 1);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mMessageViewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMessageViewModel.onPause();
    }

    /** A row's view was tapped; type -1 (the failed mark) sends the message again. */
    @Override
    public void onViewClick(int clickType, UiMessage data) {
        if (clickType == -1) {
            Message message = data.getMessage();
            IMCenter.getInstance().sendMessage(message, null, null, null);
        }
    }

    /** A long press on a row's view; the kit page itself has no menu for it. */
    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        return false;
    }
}
