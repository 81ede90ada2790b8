// Stand-in for RongCloud IMKit's ConversationListFragment (not served here): the conversation list
// page. It shows the view model's conversations through the adapter onResolveAdapter() gives, and
// the notice bar while the IM connection is down; rows are redrawn when a user's info changes.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class ConversationListFragment extends Fragment {
    protected ConversationListAdapter mAdapter;
    protected RecyclerView mList;
    protected SmartRefreshLayout mRefreshLayout;
    protected View mNoticeContainerView;
    protected TextView mNoticeContentTv;
    protected ImageView mNoticeIconIv;
    protected ConversationListViewModel mConversationListViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_conversationlist_fragment, container, false);
        mList = view.findViewById(R.id.rc_conversation_list);
        mRefreshLayout = view.findViewById(R.id.rc_refresh);
        mNoticeContainerView = view.findViewById(R.id.rc_conversationlist_notice_container);
        mNoticeContentTv = view.findViewById(R.id.rc_conversationlist_notice_tv);
        mNoticeIconIv = view.findViewById(R.id.rc_conversationlist_notice_icon_iv);
        mAdapter = onResolveAdapter();
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshView();
        mConversationListViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BaseUiConversation>>() {
            @Override
            public void onChanged(List<BaseUiConversation> list) {
                setDataCollection(list);
            }
        });
        mConversationListViewModel.getNoticeContentLiveData().observe(getViewLifecycleOwner(), new Observer<NoticeContent>() {
            @Override
            public void onChanged(NoticeContent content) {
                updateNoticeContent(content);
            }
        });
        mConversationListViewModel.getConversationList(false, false, 0);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
    }

    @Override
    public void onDestroyView() {
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
        super.onDestroyView();
    }

    /** A user's name or portrait that changes redraws the rows (on the main thread). */
    private final RongUserInfoManager.UserDataObserver userObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onGroupUpdate(io.rong.imlib.model.Group group) {
        }

        @Override
        public void onGroupUserInfoUpdate(io.rong.imkit.userinfo.model.GroupUserInfo groupUserInfo) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (mConversationListViewModel != null) {
            mConversationListViewModel.getConversationList(false, false, 0);
        }
    }

    /** The list takes no pull-to-refresh or load-more of its own. */
    public void initRefreshView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /** The view shown in place of the list while it has no conversation. */
    public void setEmptyView(int layoutId) {
        final View empty = LayoutInflater.from(getContext()).inflate(layoutId, (ViewGroup) mList.getParent(), false);
        empty.setVisibility(View.GONE);
        ((ViewGroup) mList.getParent()).addView(empty);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                empty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public ConversationListAdapter onResolveAdapter() {
        mAdapter = new ConversationListAdapter();
        return mAdapter;
    }

    protected void setDataCollection(List<BaseUiConversation> data) {
        mAdapter.setDataCollection(data);
    }

    public void updateNoticeContent(NoticeContent content) {
        if (mNoticeContainerView == null || content == null) {
            return;
        }
        mNoticeContainerView.setVisibility(content.isShowNotice() ? View.VISIBLE : View.GONE);
        if (mNoticeContentTv != null) {
            mNoticeContentTv.setText(content.getContent());
        }
        if (mNoticeIconIv != null && content.getIconResId() != 0) {
            mNoticeIconIv.setImageResource(content.getIconResId());
        }
    }
}
