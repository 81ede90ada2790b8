/*
 * Receives request results for MyLikeUsersActivity, with the index fixed at construction choosing
 * the behaviour. Every kind shows the activity's progress view in onBefore and hides it in
 * onAfter, and failures are only logged. Index 0 fills activity.users from a page of results; any
 * other index removes the selected user from that list. Both success paths end by refreshing the
 * adapter.
 */
package com.dx.prilalia.activity.msg;

import com.dx.prilalia.model.LikeUser;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public final class LikeUsersCallback extends RequestCallback { public final MyLikeUsersActivity activity; public final int index; public LikeUsersCallback(MyLikeUsersActivity activity,int index) {this.index=index;this.activity=activity;}
    @Override
    public final void onAfter() {
        // Both branches do the same, so the index does not affect the loading feedback.
        switch (index){
            case 0:
                ((ProgressView) activity.binding.progressView).hideLoading();
                break;
            default:
                ((ProgressView) activity.binding.progressView).hideLoading();
        }

    }

    @Override
    public final void onBefore() {
        switch (index){
            case 0:
                ((ProgressView) activity.binding.progressView).showLoading();
                break;
            default:
                ((ProgressView) activity.binding.progressView).showLoading();
        }

    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (index){
            case 0:
                activity.log_w("onFailure");
                break;
            default:
                activity.log_w("onFailure");
        }

        return false;
    }

    @Override
    public final void onSuccess(Call request, List result) {
        switch (index){
            case 0:
                // The request's description header tells a pull-to-refresh ("refresh") from a next
                // page ("loadmore"); a refresh empties the list, creating it on first use, before
                // the new page is added.
                String description = request.request().header("description");
        boolean isRefresh = "refresh".equals(description);
        if (isRefresh) {
            if (activity.users == null) activity.users = new ArrayList<>();
            else
                activity.users.clear();
            activity.binding.refreshLayout.finishRefresh();
        } else if ("loadmore".equals(description)) {
            activity.binding.refreshLayout.finishLoadMore();
        }
        if (result != null && result.size() > 0) activity.users.addAll(result);
        // A short page ends paging: with pageSize 20, a result of 12 users disables load-more and
        // marks no more data, and a null result does the same.
        if (result == null || result.size() < activity.pageSize) {
            activity.binding.refreshLayout.setEnableLoadMore(false);
            activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        MyLikeUsersActivity.refreshAdapter(activity);
                break;
            default:
                // Removes every entry whose id equals the selected user's id, going through the
                // iterator so the list can change during the walk.
                Iterator<LikeUser> iterator = activity.users.iterator();
        while (iterator.hasNext()) {
            LikeUser next = iterator.next();
            if (next.getId().equals(activity.selectedUser.getId())) {
                iterator.remove();
            }
        }
        MyLikeUsersActivity.refreshAdapter(activity);
        }
    }
}
