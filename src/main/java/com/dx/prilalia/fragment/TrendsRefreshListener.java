package com.dx.prilalia.fragment;

import app.network.ApiClient;
import app.refresh.LayoutProvider;
import com.dx.prilalia.model.Trends;
import listener.Listener;
import ui.dialog.DialogChoiceListener;

public final class TrendsRefreshListener implements DialogChoiceListener, Listener {
   public final TrendListFragment2 owner;

   public TrendsRefreshListener(TrendListFragment2 owner) {
      this.owner = owner;
   }

   @Override
   public void onLoadMore(LayoutProvider layout) {
      TrendListFragment2 fragment = this.owner;
      // The page is advanced before the request, so loadTrends sends the next page number.
      fragment.page++;
      fragment.loadTrends("loadmore");
   }

   @Override
   public void onRefresh(LayoutProvider layout) {
      TrendListFragment2 fragment = this.owner;
      // A refresh restarts at page 1, and the "refresh" description makes the callback replace the
      // list.
      fragment.page = 1;
      fragment.loadTrends("refresh");
   }

   @Override
   public void sel_button_1() {
   }

   @Override
   public void sel_button_2() {
      TrendListFragment2 fragment = this.owner;
      Trends trend = fragment.selectedTrend;
      // Deletes selectedTrend; mode 1 of the callback removes it from the local list on success.
      fragment.getDataFromServer(ApiClient.api.service().deleteTrend(trend.getTrend_id()), new TrendListCallback(fragment, 1));
   }
}
