/*
 * Serves TrendListFragment2 both as its refresh layout listener and as a two-button dialog
 * listener. Refresh resets page to 1 and load-more advances it, then each calls loadTrends with
 * the matching description. TrendListCallback mode 2 reads that description back to replace or
 * append. The first dialog button does nothing.
 */
package com.dx.prilalia.fragment;

import app.network.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dx.prilalia.model.Trends;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import ui.dialog.DialogChoiceListener;

public final class TrendsRefreshListener implements DialogChoiceListener, OnRefreshLoadMoreListener {
   public final TrendListFragment2 owner;

   public TrendsRefreshListener(TrendListFragment2 owner) {
      this.owner = owner;
   }

   @Override
   public void onLoadMore(RefreshLayout layout) {
      TrendListFragment2 fragment = this.owner;
      // The page rises before the request, e.g. from 1 to 2; nothing here lowers it again if the
      // request fails.
      fragment.page++;
      fragment.loadTrends("loadmore");
   }

   @Override
   public void onRefresh(RefreshLayout layout) {
      TrendListFragment2 fragment = this.owner;
      // Resetting to 1 before "refresh" makes the reply replace the whole list from its first
      // page.
      fragment.page = 1;
      fragment.loadTrends("refresh");
   }

   @Override
   public void sel_button_1() {
   }

   @Override
   public void sel_button_2() {
      TrendListFragment2 fragment = this.owner;
      // lastTrend must already be set when this button fires, since its id is read without a
      // check.
      Trends trend = fragment.lastTrend;
      // Deletes lastTrend (the post whose delete key was tapped); mode 1 of the callback removes it from the local list on success.
      fragment.getDataFromServer(ApiClient.api.getService().deleteTrend(trend.getTrend_id()), new TrendListCallback(fragment, 1));
   }
}
