/*
 * Shows the paged comment list for one trend, identified by the "trend_id" argument. onCreateView
 * checks that the required views exist and fills a PickerActionCallback binding. onActivityCreated
 * registers two event handlers, wires the button and the refresh listener, resets paging and
 * issues the first "refresh" load. CommentListCallback appends each page to comments and calls
 * refreshAdapter, which builds the CommentAdapter2 once over that same list. replaceReplies
 * rewrites the replies under one parent comment, in place, within the flat list.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter2;
import com.prilalia.app.BaseFragment;
import app.binding2.PickerActionCallback;
import com.dx.prilalia.model.TrendsComment;
import app.dispatch3.ActionDispatcher;
import app.listener.CallbackAdapter;
import app.listener.DispatchListener;
import ui.click.ClickDispatcher;
import app.network.ApiClient;
import viewutil.ViewLookup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import refresh.RefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TrendsCommentFragment extends BaseFragment {

    /**
     * The generic slots map to views: primary is the button, secondary the list, tertiary the
     * refresh layout and quaternary the empty-state container.
     */
    public PickerActionCallback viewBinding;
    public String trendId;
    public CommentAdapter2 adapter;
    /**
     * A flat list of comments, shared by reference with the adapter; replaceReplies places the
     * replies right after their parent comment.
     */
    public ArrayList comments;
    public HashMap commentMap;
    /**
     * CommentListCallback compares each page's size with pageSize to detect the last page.
     */
    public int pageNo, pageSize;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        requestManager.register("event_trends_refresh_comment", new ActionDispatcher(this, 19));
        requestManager.register("event_trends_add_comment", new CallbackAdapter(this, 21));
        ((Button) viewBinding.primary).setOnClickListener(new CommentLikeClickListener(this, 0));
        RefreshHelper.init(getActivity(), (SmartRefreshLayout) viewBinding.tertiary, false, true);
        ((SmartRefreshLayout) viewBinding.tertiary).setOnRefreshLoadMoreListener(new DispatchListener(this, 25));
        ((RecyclerView) viewBinding.secondary).setLayoutManager(new LinearLayoutManager(getActivity()));
        // getArguments() must be non-null; a missing "trend_id" key leaves trendId null in every
        // request.
        trendId = getArguments().getString("trend_id");
        pageNo = 1;
        pageSize = 20;
        // comments is created here rather than at its declaration, so nothing may read it before
        // onActivityCreated runs.
        comments = new ArrayList(0);
        commentMap = new HashMap(0);
        loadComments("refresh");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493265, group, false);
        // i tracks the ID currently being checked, so the exception below names the view that is
        // missing.
        int i = 2131296776;
        Button button = (Button) ViewLookup.findChildView(2131296776, rootView);
        if (button != null) {
            i = 2131296952;
            TextView subtitleText = (TextView) ViewLookup.findChildView(2131296952, rootView);
            if (subtitleText != null) {
                i = 2131296956;
                ConstraintLayout container = (ConstraintLayout) ViewLookup.findChildView(2131296956, rootView);
                if (container != null) {
                    i = 2131298141;
                    RecyclerView recyclerView2 = (RecyclerView) ViewLookup.findChildView(2131298141, rootView);
                    if (recyclerView2 != null) {
                        i = 2131298347;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewLookup.findChildView(2131298347, rootView);
                        if (refreshLayout != null) {
                            i = 2131298525;
                            // subtitleText and imageView1 are only checked for presence and are
                            // not stored in the binding.
                            ImageView imageView1 = (ImageView) ViewLookup.findChildView(2131298525, rootView);
                            if (imageView1 != null) {
                                this.viewBinding = new PickerActionCallback();
                                this.viewBinding.primary = button;
                                this.viewBinding.quaternary = container;
                                this.viewBinding.secondary = recyclerView2;
                                this.viewBinding.tertiary = refreshLayout;
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * 加载评论列表数据
     */
    public final void loadComments(String type) {
        // 网络请求
        getDataFromServer(ApiClient.api.getService().getTrendComments(null, trendId, String.valueOf(pageNo), String.valueOf(pageSize), type), new CommentListCallback(this, 0));
    }

    public final void refreshAdapter() {
        // Built only once; the adapter shares the comments object, so later calls only notify it.
        if (adapter == null) {
            CommentAdapter2 commentAdapter = new CommentAdapter2();
            commentAdapter.avatarClickListener = new ClickDispatcher(commentAdapter, 14);
            commentAdapter.fragment = this;
            commentAdapter.comments = comments;
            adapter = commentAdapter;
            // Each click role gets its own listener instance, and the mode tells them apart.
            commentAdapter.likeListener = new CommentLikeClickListener(this, 1);
            commentAdapter.itemClickListener = new CommentClickListener(this, 0);
            commentAdapter.expandListener = new CommentClickListener(this, 1);
            commentAdapter.replyListener = new CommentClickListener(this, 2);
            ((RecyclerView) viewBinding.secondary).setAdapter(commentAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The empty-state container is visible exactly when there are no comments.
        if (isListEmpty(comments)) {
            ((ConstraintLayout) viewBinding.quaternary).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) viewBinding.quaternary).setVisibility(View.GONE);
        }
    }

    /**
     * 替换回复信息
     */
    public final void replaceReplies(String commentId, List data) {
        // Null or empty data returns at once, so the parent keeps its old replies and count.
        if (isListEmpty(data)) return;
        // The parent's reply count becomes the size of the new data; receiving 3 replies sets
        // comments_number to 3.
        int commentSize = data.size();
        int index = -1;

        // Finds the first comment whose id equals commentId; each comment's id must be non-null
        // for this comparison.
        for (int i = 0; i < this.comments.size(); i++) {
            TrendsComment c = (TrendsComment) this.comments.get(i);
            if (c.getId().equals(commentId)) {
                index = i; // 父评论的位置
                break;
            }
        }

        // If the parent is not in the list, the data is dropped.
        if (index >= 0) {
            // 设置父评论的回复数量
            ((TrendsComment) this.comments.get(index)).setComments_number(commentSize);
            // Removes every earlier reply tagged with this parent through the iterator; the insert
            // at index + 1 relies on none of them lying before the parent.
            Iterator<TrendsComment> i = this.comments.iterator();

            while(i.hasNext()) {
                TrendsComment c = i.next();
                if (commentId.equals(c.getComment_id())) {
                    i.remove();
                }
            }

            // 设置回复的父评论id和标识，将最新回复数据添加到指定位置
            for (TrendsComment item : (List<TrendsComment>) data) {
                // Tagging each reply with its parent id lets the next call for the same parent
                // find and remove it.
                item.setComment_id(commentId);
                item.setReply(true);
            }

            // The new replies go right after the parent; with the parent at index 4, three replies
            // land at 5, 6 and 7.
            this.comments.addAll(index + 1, data);
        }
    }
}
