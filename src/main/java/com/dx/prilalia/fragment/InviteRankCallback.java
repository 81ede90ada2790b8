/*
 * Handles replies for the invite ranking screen, with kind choosing the request: 0 for a page of
 * ranked users, 1 and 2 for the viewer's own rank info. A page reply numbers its users from the
 * page number found in the request's form body. It then resets or extends the fragment's users
 * list according to the action in the request's description header, and stops load-more on a short
 * page. Every success ends by calling refreshRankView, which draws only once both users and
 * rankInfo are set.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import com.dx.prilalia.model.InviteRankUser;
import com.dx.prilalia.model.InviteRkInfo;
import com.dx.prilalia.model.XtomResult;

import okhttp3.FormBody;
import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public final class InviteRankCallback extends RequestCallback {
    /**
     * 0 for a ranking page; 1, 2 and other values for rank info, which are handled alike.
     */
    public final int kind;
    public final InviteRankFragment owner;

    public InviteRankCallback(InviteRankFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    private void noOpA() {
    }

    private void noOpB() {
    }

    private void noOpC() {
    }

    private void noOpD() {
    }

    private void noOpE() {
    }

    private void noOpF() {
    }

    @Override
    public final void onAfter() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBefore() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Returns false for every kind.
     */
    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onSuccess(Call call, List list) {
        int pageNumber;
        String pageParam;
        switch (this.kind) {
            case 0:
                // The action, "refresh" or "loadmore", is read back from the request's description
                // header rather than kept in the callback.
                String action = call.request().header("description");
                InviteRankFragment fragment = this.owner;
                if (!fragment.isListEmpty(list)) {
                    // Read the requested page number from the form body to number the ranks
                    FormBody formParams = (FormBody) call.request().body();
                    int size = formParams.size();
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            pageParam = null;
                            break;
                        } else if ("page".equals(formParams.name(i))) {
                            pageParam = formParams.value(i);
                            break;
                        } else {
                            i++;
                        }
                    }
                    // Without a page field, the fragment's current page is used.
                    if (!fragment.isStringEmpty(pageParam)) {
                        pageNumber = Integer.parseInt(pageParam);
                    } else {
                        pageNumber = fragment.page;
                    }
                    int pageSize = pageNumber - 1;
                    // The first rank on the page is (page - 1) × pageSize + 1, e.g. page 3 with 20
                    // per page numbers its users 41, 42 and onward.
                    int pageSize2 = (pageSize * fragment.pageSize) + 1;
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        ((InviteRankUser) it2.next()).setIndex(pageSize2);
                        pageSize2++;
                    }
                }
                // A refresh starts users over, creating the list on first use, so a previous page
                // is not kept; load-more only closes its spinner and appends.
                if ("refresh".equals(action)) {
                    fragment.binding.emptyView.setVisibility(View.VISIBLE);
                    ArrayList arrayList2 = fragment.users;
                    if (arrayList2 == null) {
                        fragment.users = new ArrayList();
                    } else {
                        arrayList2.clear();
                    }
                    fragment.binding.refreshLayout.finishRefresh();
                } else if ("loadmore".equals(action)) {
                    fragment.binding.refreshLayout.finishLoadMore();
                }
                if (list != null && list.size() > 0) {
                    fragment.users.addAll(list);
                }
                // A missing page or one shorter than pageSize means no more data: e.g. 13 users on
                // a page of size 20 turns load-more off.
                if (list == null || list.size() < fragment.pageSize) {
                    fragment.binding.refreshLayout.setEnableLoadMore(false);
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                InviteRankFragment.refreshRankView(fragment);
                return;
            case 1:
                // Takes the first element as the rank info, so the reply must hold at least one
                // item.
                this.owner.rankInfo = (InviteRkInfo) list.get(0);
                InviteRankFragment.refreshRankView(this.owner);
                return;
            default:
                this.owner.rankInfo = (InviteRkInfo) list.get(0);
                InviteRankFragment.refreshRankView(this.owner);
                return;
        }
    }
}
