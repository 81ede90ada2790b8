/*
 * A request callback for BlacklistFragment. For every index it shows the progress view before the
 * request and hides it afterwards. On success, index 0 adds a page of blacklist entries to the
 * list, and any other index removes the entry matching pendingRemoveId. onFailure always returns
 * false.
 */
package com.dx.prilalia.fragment;

import com.dx.prilalia.model.LikeUser;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public final class ListRequestCallback
   extends RequestCallback {
   public final int callbackIndex;
   public final BlacklistFragment fragment;

   public ListRequestCallback(BlacklistFragment fragment, int callbackIndex) {
      this.callbackIndex = callbackIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onAfter() {
      switch (this.callbackIndex) {
         case 0:
            ((ProgressView) this.fragment.viewBinding.progressView).hideLoading();
            break;
         default:
            ((ProgressView) this.fragment.viewBinding.progressView).hideLoading();
      }
   }

   @Override
   public final void onBefore() {
      switch (this.callbackIndex) {
         case 0:
            ((ProgressView) this.fragment.viewBinding.progressView).showLoading();
            break;
         default:
            ((ProgressView) this.fragment.viewBinding.progressView).showLoading();
      }
   }

   @Override
   public final boolean onFailure(Call call, XtomResult result) {
      return false;
   }

   @Override
   public final void onSuccess(Call call, List list) {
      switch (this.callbackIndex) {
         case 0: {
            // The request's "description" header picks the mode. Any value other than "refresh" or
            // "loadmore", null included, skips both branches and only appends.
            String description = call.request().header("description");
            BlacklistFragment owner = this.fragment;
            if ("refresh".equals(description)) {
               ArrayList blacklist = owner.blacklist;
               // A refresh empties the list, or creates it when null, before the new page is
               // added.
               if (blacklist == null) {
                  owner.blacklist = new ArrayList();
               } else {
                  blacklist.clear();
               }

               ((SmartRefreshLayout) owner.viewBinding.refreshLayout).finishRefresh();
            } else if ("loadmore".equals(description)) {
               ((SmartRefreshLayout) owner.viewBinding.refreshLayout).finishLoadMore();
            }

            if (list != null && list.size() > 0) {
               owner.blacklist.addAll(list);
            }

            // A short page ends paging. With pageSize 20, seven items turn load-more off, while
            // exactly 20 leave it on; a null list also ends paging.
            if (list == null || list.size() < owner.pageSize) {
               ((SmartRefreshLayout) owner.viewBinding.refreshLayout).setEnableLoadMore(false);
               ((SmartRefreshLayout) owner.viewBinding.refreshLayout).finishLoadMoreWithNoMoreData();
            }

            owner.refreshAdapter();
            break;
         }
         default: {
            BlacklistFragment owner = this.fragment;
            Iterator iterator = owner.blacklist.iterator();

            while(iterator.hasNext()) {
               LikeUser user = (LikeUser) iterator.next();
               // Every entry whose id equals pendingRemoveId is removed, and the list is then
               // redrawn.
               if (user.getId().equals(owner.pendingRemoveId)) {
                  iterator.remove();
               }
            }

            owner.refreshAdapter();
         }
      }
   }
}
