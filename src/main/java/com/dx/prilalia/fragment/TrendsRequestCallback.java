package com.dx.prilalia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.prilalia.activity.UserTrendsActivity;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.XtomResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.RequestCallback;
import app.bus.TagBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * Handles responses for TrendsFragment. Kind 0 processes a page of trends, and any other kind
 * processes a trend deletion.
 */
public final class TrendsRequestCallback extends RequestCallback {
    public final int kind;
    public final TrendsFragment owner;

    public TrendsRequestCallback(TrendsFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onAfter() {
        int kind = this.kind;
    }

    @Override
    public final void onBefore() {
        int kind = this.kind;
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        switch (kind) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onSuccess(Call call, List msgList) {
        switch (kind) {
            case 0:
                // Only "refresh" and "loadmore" get special handling. Any other value appends
                // results without resetting the list or finishing either indicator.
                final String description = call.request().b("description");

                final boolean equals = "refresh".equals(description);
                final TrendsFragment fragment = owner;
                // A refresh replaces the list. The list is created if null, otherwise cleared,
                // before the new page is appended.
                if (equals) {
                    if (fragment.items == null) {
                        fragment.items = new ArrayList<>();
                    } else {
                        fragment.items.clear();
                    }
                    SmartRefreshLayout layout1 = (SmartRefreshLayout) fragment.binding.refreshLayout;
                    layout1.k();
                } else if ("loadmore".equals(description)) {
                    SmartRefreshLayout layout2 = (SmartRefreshLayout) fragment.binding.refreshLayout;
                    layout2.h();
                }
                if (msgList != null && msgList.size() > 0) {
                    // items must be non-null here. In this method, only a refresh response
                    // guarantees that.
                    final ArrayList list2 = fragment.items;
                    list2.addAll(msgList);
                }
                // A short page means there is no more data. With pageSize 20, 12 results disable
                // load-more, while exactly 20 keep it enabled. A null result counts as a short
                // page.
                if (msgList == null || msgList.size() < fragment.pageSize) {
                    SmartRefreshLayout layout3 = (SmartRefreshLayout) fragment.binding.refreshLayout;
                    layout3.s(false);
                    SmartRefreshLayout layout4 = (SmartRefreshLayout) fragment.binding.refreshLayout;
                    layout4.j();
                } else if (msgList.size() >= fragment.pageSize) {
                    SmartRefreshLayout layout5 = (SmartRefreshLayout) fragment.binding.refreshLayout;
                    layout5.s(true);
                }

                // The item count is reported once, after the first load. showCount is cleared even
                // when the activity is not a UserTrendsActivity.
                if (fragment.showCount) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null && activity instanceof UserTrendsActivity) {
                        final int size = fragment.items.size();
                        ((UserTrendsActivity) activity).updateTabState(1, size);
                    }
                    fragment.showCount = false;
                }
                fragment.refreshAdapter();
                return;
            default:
                // The deleted trend id is the first value of the request body
                final String resId = ((qo.w_2) call.request().d).b(0);
                final TrendsFragment frag = owner;
                // Removes only the first trend with that id. The deletion event is posted even
                // when no item matched.
                Iterator iterator = frag.items.iterator();
                while (iterator.hasNext()) {
                    if (((Trends) iterator.next()).getTrend_id().equals(resId)) {
                        iterator.remove();
                        break;
                    }
                }

                frag.refreshAdapter();
                TagBus.getInstance().post(resId, "event_trends_del");
                return;
        }
    }
}
