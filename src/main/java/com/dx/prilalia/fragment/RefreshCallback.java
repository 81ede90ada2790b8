/*
 * Request callback for GuardFragment's paged guard list. onSuccess uses the request's
 * "description" header to tell a refresh from a load-more. A refresh empties guards and ends the
 * refresh animation; a load-more ends the load-more animation. In both cases the page's items are
 * appended, the load-more state is updated from the page size, and updateView redraws. onBefore
 * and onAfter do nothing, and onFailure returns false in every mode.
 */
package com.dx.prilalia.fragment;

import com.dx.prilalia.model.XtomResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public final class RefreshCallback extends RequestCallback {
    /**
     * The two success branches differ only in how a full page is handled: the default branch turns
     * load-more back on, and mode 0 leaves it unchanged.
     */
    public final int mode;
    public final GuardFragment owner;

    public RefreshCallback(GuardFragment guardFragment, int mode) {
        this.mode = mode;
        this.owner = guardFragment;
    }

    private final void doNothing() {
    }

    private final void ignore() {
    }

    private final void skip() {
    }

    private final void pass() {
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        int i = this.mode;
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        int i = this.mode;
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        int i = this.mode;
        GuardFragment guardFragment = this.owner;
        switch (i) {
            case 0:
                guardFragment.getClass();
                return false;
            default:
                guardFragment.getClass();
                return false;
        }
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        int i = this.mode;
        GuardFragment guardFragment = this.owner;
        switch (i) {
            case 0:
                // the request's "description" header tells a refresh from a load-more
                String b2 = call.request().header("description");
                if ("refresh".equals(b2)) {
                    // guards is created on the first refresh and cleared on later ones, so each
                    // refresh starts the list from empty.
                    ArrayList arrayList = guardFragment.guards;
                    if (arrayList == null) {
                        guardFragment.guards = new ArrayList();
                    } else {
                        arrayList.clear();
                    }
                    ((SmartRefreshLayout) guardFragment.binding.source).finishRefresh();
                } else if ("loadmore".equals(b2)) {
                    ((SmartRefreshLayout) guardFragment.binding.source).finishLoadMore();
                }
                // Items are appended whatever the header says. Only the refresh branch empties the
                // list first, and a header that is neither value ends no animation.
                if (list != null && list.size() > 0) {
                    guardFragment.guards.addAll(list);
                }
                // Example: with pageSize 20, a page of 12 items, or a null list, means the end has
                // been reached, so load-more is disabled and marked as having no more data. A full
                // page of 20 leaves load-more as it was in this mode.
                if (list == null || list.size() < guardFragment.pageSize) {
                    ((SmartRefreshLayout) guardFragment.binding.source).setEnableLoadMore(false);
                    ((SmartRefreshLayout) guardFragment.binding.source).finishLoadMoreWithNoMoreData();
                }
                // Runs after the list and the refresh layout state are both settled.
                guardFragment.updateView();
                return;
            default:
                String b3 = call.request().header("description");
                if ("refresh".equals(b3)) {
                    ArrayList arrayList2 = guardFragment.guards;
                    if (arrayList2 == null) {
                        guardFragment.guards = new ArrayList();
                    } else {
                        arrayList2.clear();
                    }
                    ((SmartRefreshLayout) guardFragment.binding.source).finishRefresh();
                } else if ("loadmore".equals(b3)) {
                    ((SmartRefreshLayout) guardFragment.binding.source).finishLoadMore();
                }
                if (list != null && list.size() > 0) {
                    guardFragment.guards.addAll(list);
                }
                // Unlike mode 0, a full page re-enables load-more. A list earlier marked as
                // finished becomes pageable again once a full page arrives.
                if (list == null || list.size() < guardFragment.pageSize) {
                    ((SmartRefreshLayout) guardFragment.binding.source).setEnableLoadMore(false);
                    ((SmartRefreshLayout) guardFragment.binding.source).finishLoadMoreWithNoMoreData();
                } else {
                    ((SmartRefreshLayout) guardFragment.binding.source).setEnableLoadMore(true);
                }
                guardFragment.updateView();
                return;
        }
    }
}
