/*
 * Handles the network responses for a TrendsCommentFragment's comment list. Only onSuccess in mode
 * 0 does any work: it reads the request's "description" header to tell a refresh from a load-more,
 * settles the refresh layout, appends the page to the fragment's comments and redraws through
 * refreshAdapter. Other modes and callbacks do nothing, and onFailure always returns false.
 */
package com.dx.prilalia.fragment;

import com.dx.prilalia.model.TotalData;
import com.dx.prilalia.model.XtomResult;
import app.network.RequestCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Call;

public final class CommentListCallback extends RequestCallback {
    public final int mode;
    public final TrendsCommentFragment fragment;

    public CommentListCallback(TrendsCommentFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void ignoreAfter() {}

    private void ignoreBefore() {}

    private void ignoreFailure() {}

    private void ignoreFinish() {}

    private void ignoreSuccess(Call call, List list) {}

    @Override
    public void onAfter() {
        switch (mode) {
            default:
                break;
        }
    }

    @Override
    public void onBefore() {
        switch (mode) {
            default:
                break;
        }
    }

    @Override
    public boolean onFailure(Call call, XtomResult errorData) {
        switch (mode) {
            default:
                fragment.getClass();
                break;
            case 1:
                fragment.getClass();
                break;
        }
        return false;
    }

    @Override
    public void onSuccess(Call call, List response) {
        switch (mode) {
            case 0:
                // With a header other than "refresh" or "loadmore", or none at all, neither finish
                // call runs and the list is not cleared.
                String type = call.request().header("description");
                // Expects at least one element in the response, and uses only the first, as a
                // TotalData.
                TotalData data = (TotalData) response.get(0);
                List list = data.getList();

                if ("refresh".equals(type)) {
                    // A refresh clears the old comments first, so the first page replaces the list
                    // instead of extending it.
                    fragment.comments.clear();
                    ((SmartRefreshLayout) fragment.viewBinding.tertiary).finishRefresh();
                } else if ("loadmore".equals(type)) {
                    ((SmartRefreshLayout) fragment.viewBinding.tertiary).finishLoadMore();
                }

                // A short or missing page means there is nothing more to load; with pageSize 20, a
                // page of 12 disables load-more and marks no more data.
                if (list == null || list.size() < fragment.pageSize) {
                    ((SmartRefreshLayout) fragment.viewBinding.tertiary).setEnableLoadMore(false);
                    ((SmartRefreshLayout) fragment.viewBinding.tertiary).finishLoadMoreWithNoMoreData();
                }

                // Null or empty pages append nothing, but refreshAdapter still runs, so the
                // empty-state view is updated.
                if (!fragment.isListEmpty(list)) {
                    fragment.comments.addAll(list);
                }

                fragment.refreshAdapter();
                break;
            default:
                break;
        }
    }
}
