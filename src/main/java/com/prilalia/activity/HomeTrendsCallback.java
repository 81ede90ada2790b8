/*
 * Handles replies for the trends screen in two modes set by kind. Kind 0 receives a page of
 * Trends. The request's description header tells a refresh, which empties trendsList first, from a
 * load-more. Either way the page is appended and the list is redrawn with showTrends. Kind 1
 * answers a delete: the trend whose id matches the request form's first value is removed from
 * trendsList before the redraw. Failures of any kind only log and return false.
 */
package com.prilalia.activity;

import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.XtomResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.FormBody;
import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public final class HomeTrendsCallback extends RequestCallback {
    public final int kind;
    public final HomeTrendsActivity owner;

    public HomeTrendsCallback(HomeTrendsActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Call call, List list) {
        int kind = this.kind;
        HomeTrendsActivity owner = this.owner;

        if (kind == 0) {
            // The tag is read from the outgoing request, so the caller must have set this header
            // for the refresh or load-more ending to run.
            String tag = call.request().header("description");
            if ("refresh".equals(tag)) {
                //刷新 trendsList
                if(owner.trendsList==null){
                    owner.trendsList=new ArrayList<>();
                }else {
                    owner.trendsList.clear();
                }

                owner.binding.refreshLayout.finishRefresh();
            } else if ("loadmore".equals(tag)) {
                owner.binding.refreshLayout.finishLoadMore();
            }
            if (list != null && list.size() > 0) {
                owner.trendsList.addAll(list);
            }

            // A short page ends paging. With pageSize 20, a page of 7 items is appended and then
            // load-more is switched off with no-more-data; a null list does the same.
            if(list==null||list.size()<owner.pageSize){
                owner.binding.refreshLayout.setEnableLoadMore(false);
                owner.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

            HomeTrendsActivity.showTrends(owner);

        } else if (kind == 1) {
            // Expects the request body to be a FormBody whose first field is the trend id.
            String trendId = ((FormBody) call.request().body()).value(0);

            for (Iterator iterator = owner.trendsList.iterator(); iterator.hasNext();) {
                if (((Trends)iterator.next()).getTrend_id().equals(trendId)) {
                    // Stops at the first matching trend, so only one entry is removed.
                    iterator.remove();
                    break;
                }
            }

            HomeTrendsActivity.showTrends(owner);
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {

        int kind = this.kind;
        HomeTrendsActivity owner = this.owner;

        if (kind == 0) {
            owner.log_w("onFailure");

            return false;
        } else if (kind == 1) {
            owner.log_w("onFailure");

            return false;
        } else {
            owner.log_w("onFailure");

            return false;
        }
    }

    private final void handleStepA() {
    }

    private final void handleStepB() {
    }

    private final void handleStepC() {
    }

    private final void handleStepD() {
    }

    private final void handleStepE() {
    }

    private final void handleStepF() {
    }

    private final void handleStepG(Call call, List list) {
    }

    @Override
    public final void onBefore() {
        int kind = this.kind;
    }

    @Override
    public final void onAfter() {
        int kind = this.kind;
    }
}
