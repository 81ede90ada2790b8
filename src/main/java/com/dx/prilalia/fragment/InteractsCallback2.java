/*
 * Applies server results to InteractsFragment2's items. Type 0 handles a page of the list, and
 * every other type removes the user stored on the fragment. Every type shows the loading view
 * before the request and hides it afterwards, returns false from onFailure, and ends a success by
 * calling refreshAdapter.
 */
package com.dx.prilalia.fragment;

import com.dx.prilalia.model.InteractsUser;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public final class InteractsCallback2 extends RequestCallback {
    public final int type;
    public final InteractsFragment2 owner;

    public InteractsCallback2(InteractsFragment2 interactsFragment2, int n) {
        this.type = n;
        this.owner = interactsFragment2;
    }

    @Override
    public final void onAfter() {
        switch (this.type) {
            case 0:
                ((ProgressView) owner.binding.holder).hideLoading();
                return;
            default:
                ((ProgressView) owner.binding.holder).hideLoading();
                return;
        }
    }

    @Override
    public final void onBefore() {
        switch (this.type) {
            case 0:
                ((ProgressView) owner.binding.holder).showLoading();
                return;
            default:
                ((ProgressView) owner.binding.holder).showLoading();
                return;
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onSuccess(Call call, List list) {
        switch (this.type) {
            case 0: {
                // The description header picks the mode. "refresh" empties the list, creating it
                // if null, before adding. "loadmore" appends. Any other value appends without
                // finishing either refresh state.
                String description = call.request().header("description");
                boolean isRefresh = "refresh".equals(description);
                InteractsFragment2 interactsFragment2 = owner;
                if (isRefresh) {
                    ArrayList items = interactsFragment2.items;
                    if (items == null) {
                        interactsFragment2.items = new ArrayList();
                    } else {
                        items.clear();
                    }
                    ((SmartRefreshLayout) interactsFragment2.binding.source).finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((SmartRefreshLayout) interactsFragment2.binding.source).finishLoadMore();
                }
                // A null or empty page adds nothing but still goes on to the paging check and the
                // redraw.
                if (list != null && list.size() > 0) {
                    interactsFragment2.items.addAll(list);
                }
                // A page shorter than pageSize ends paging. With pageSize 20, a reply of 7 items
                // disables load-more and marks that there is no more data, while exactly 20 leaves
                // it on.
                if (list == null || list.size() < interactsFragment2.pageSize) {
                    ((SmartRefreshLayout) interactsFragment2.binding.source).setEnableLoadMore(false);
                    ((SmartRefreshLayout) interactsFragment2.binding.source).finishLoadMoreWithNoMoreData();
                }
                interactsFragment2.refreshAdapter();
                return;
            }
            default: {
                InteractsFragment2 interactsFragment2 = owner;
                // Removes only the first item whose id equals the stored user's id. If none
                // matches, the list is unchanged, but it is still redrawn.
                Iterator iterator = interactsFragment2.items.iterator();
                while (iterator.hasNext()) {
                    if (((InteractsUser) iterator.next()).getId().equals(interactsFragment2.user.getId())) {
                        iterator.remove();
                        break;
                    }
                }
                interactsFragment2.refreshAdapter();
                return;
            }
        }
    }
}
