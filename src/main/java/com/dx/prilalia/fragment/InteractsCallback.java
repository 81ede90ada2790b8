/*
 * Handles the replies to an InteractsFragment's requests. Index 0 merges a page of interaction
 * records into the fragment's list, using the request's description header to tell a refresh from
 * a load-more. Every other index handles a removal by deleting the record that matches the
 * fragment's selected interactsUser. Both paths end by redrawing the adapter. The loading view is
 * shown before and hidden after every request, whatever the index.
 */
package com.dx.prilalia.fragment;

import com.dx.prilalia.model.InteractsUser;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import app.network.RequestCallback;

public final class InteractsCallback extends RequestCallback {
    public final int type;
    public final InteractsFragment fragment;

    public InteractsCallback(InteractsFragment item, int index) {
        super();
        this.type = index;
        this.fragment = item;
    }

    @Override
    public final void onAfter() {
        // Both branches are identical, so the index does not change how loading ends.
        switch (this.type) {
            case 0:
                ((ProgressView) this.fragment.binding.holder).hideLoading();
                return;
            default:
                ((ProgressView) this.fragment.binding.holder).hideLoading();
                return;
        }
    }

    @Override
    public final void onBefore() {
        switch (this.type) {
            case 0:
                ((ProgressView) this.fragment.binding.holder).showLoading();
                return;
            default:
                ((ProgressView) this.fragment.binding.holder).showLoading();
                return;
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        // No index handles a failure itself; every one returns false.
        switch (this.type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onSuccess(Call callName, List dataList) {
        switch (this.type) {
            case 0:
                // 获取本次请求的描述 (refresh 还是 loadmore)
                InteractsFragment interactFragment = this.fragment;
                // A header that is neither "refresh" nor "loadmore" skips both the reset and the
                // finish calls, but the page is still appended.
                final String refreshState = callName.request().header("description");

                if ("refresh".equals(refreshState)) {
                    // 列表为空时初始化，否则清空
                    if (interactFragment.dataList == null) {
                        interactFragment.dataList = new ArrayList();
                    } else {
                        interactFragment.dataList.clear();
                    }
                    ((SmartRefreshLayout) interactFragment.binding.source).finishRefresh();
                } else if ("loadmore".equals(refreshState)) {
                    ((SmartRefreshLayout) interactFragment.binding.source).finishLoadMore();
                }

                // Outside a refresh the fragment's list must already exist, otherwise addAll
                // throws NullPointerException.
                if (dataList != null && dataList.size() > 0) {
                    interactFragment.dataList.addAll(dataList);
                }

                // 返回数据为空或不足一页时，没有更多数据
                if (dataList == null || dataList.size() < interactFragment.pageSize) {
                    ((SmartRefreshLayout) interactFragment.binding.source).setEnableLoadMore(false);
                    ((SmartRefreshLayout) interactFragment.binding.source).finishLoadMoreWithNoMoreData();
                }

                // Redraws even when nothing was added, so a refresh that emptied the list is
                // displayed.
                interactFragment.updateAdapter();
                return;
            default:
                // interactsUser is the record stored by InteractsItemClickListener before its
                // confirm dialog, and it must be non-null. Only the first record with an equal id
                // is removed; when nothing matches, the list is left unchanged.
                InteractsFragment interactsFragment = this.fragment;
                ArrayList list = interactsFragment.dataList;
                Iterator iterator = list.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object obj = iterator.next();
                        if (((InteractsUser) obj).getId().equals(interactsFragment.interactsUser.getId())) {
                            iterator.remove();
                            break;
                        }
                    } else {
                        break;
                    }
                }
                interactsFragment.updateAdapter();
                return;
        }
    }
}
