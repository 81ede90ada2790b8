/*
 * Handles responses to paged gift list requests for GiftFragment; type 0 and every other type run
 * identical steps. The "description" request header decides between two paths. On "refresh", gifts
 * is cleared, or created if null, and the refresh is finished; on "loadmore", the load-more is
 * finished. Any returned items are then appended, and GiftFragment.refreshAdapter redraws.
 * onBefore and onAfter do no work, and onFailure returns false.
 */
package com.dx.prilalia.fragment;

import com.dx.prilalia.model.XtomResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public final class TrendsCallback extends RequestCallback {
    public final int type;
    public final GiftFragment owner;

    public TrendsCallback(GiftFragment giftFragment, int n) {
        this.type = n;
        this.owner = giftFragment;
    }

    private final void beforeRequest() {
    }

    private final void afterRequest() {
    }

    private final void beforeLoad() {
    }

    private final void afterLoad() {
    }

    @Override
    public final void onAfter() {
        int current = type;
    }

    @Override
    public final void onBefore() {
        int current = type;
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
                // "refresh" replaces the list while "loadmore" appends. For example, 40 loaded
                // gifts plus a 20-item reply leave 20 after a refresh but 60 after a load-more.
                String description = call.request().header("description");
                boolean isRefresh = "refresh".equals(description);
                GiftFragment giftFragment = this.owner;
                if (isRefresh) {
                    ArrayList gifts = giftFragment.gifts;
                    if (gifts == null) {
                        giftFragment.gifts = new ArrayList();
                    } else {
                        gifts.clear();
                    }
                    ((SmartRefreshLayout) giftFragment.binding.refreshLayout).finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((SmartRefreshLayout) giftFragment.binding.refreshLayout).finishLoadMore();
                }
                // A null or empty reply adds nothing, but refreshAdapter still runs.
                if (list != null && list.size() > 0) {
                    giftFragment.gifts.addAll(list);
                }
                GiftFragment.refreshAdapter(giftFragment);
                return;
            }
            // Same steps as type 0, applied to any other type.
            default: {
                String description = call.request().header("description");
                boolean isRefresh = "refresh".equals(description);
                GiftFragment giftFragment = this.owner;
                if (isRefresh) {
                    ArrayList gifts = giftFragment.gifts;
                    if (gifts == null) {
                        giftFragment.gifts = new ArrayList();
                    } else {
                        gifts.clear();
                    }
                    ((SmartRefreshLayout) giftFragment.binding.refreshLayout).finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((SmartRefreshLayout) giftFragment.binding.refreshLayout).finishLoadMore();
                }
                if (list != null && list.size() > 0) {
                    giftFragment.gifts.addAll(list);
                }
                GiftFragment.refreshAdapter(giftFragment);
                return;
            }
        }
    }
}
