/*
 * Applies server replies for a TrendListFragment2 to its state and views. Deletions and page loads
 * edit owner.trendList in place, then call the static bindList to redraw. The greeting branch
 * records the sent text and notifies other screens through TagBus. onBefore and onAfter do
 * nothing, and onFailure returns false in every mode.
 */
package com.dx.prilalia.fragment;

import androidx.fragment.app.FragmentActivity;

import app.bus.TagBus;
import com.prilalia.activity.UserTrendsActivity;
import com.dx.prilalia.model.SendChatInfo;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.TempDataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.FormBody;
import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

// mode 1: a trend was deleted, mode 2: a page of the trend list arrived, other modes above 2: a greeting was sent
public final class TrendListCallback extends RequestCallback {
   public final int mode;
   public final TrendListFragment2 owner;

   public TrendListCallback(TrendListFragment2 owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   private void beforeLoad() {
   }

   private void afterLoad() {
   }

   private void beforeDelete() {
   }

   private void afterDelete() {
   }

   private void beforeList() {
   }

   private void afterList() {
   }

   private void beforeSayHello() {
   }

   private void afterSayHello() {
   }

   private void onLoadSuccess(Call call, List list) {
   }

   @Override
   public final void onAfter() {
      switch(this.mode) {
      case 0:
      default:
      }
   }

   @Override
   public final void onBefore() {
      switch(this.mode) {
      case 0:
      default:
      }
   }

   @Override
   public final boolean onFailure(Call call, XtomResult result) {
      switch(this.mode) {
      case 0:
         return false;
      case 1:
         return false;
      case 2:
         return false;
      default:
         return false;
      }
   }

   @Override
   public final void onSuccess(Call call, List list) {
      switch(this.mode) {
      case 0:
         break;
      case 1: {
         // the deleted trend's id is the first value of the form body
         String trendId = ((FormBody)call.request().body()).value(0);
         TrendListFragment2 fragment = this.owner;
         Iterator iterator = fragment.trendList.iterator();
         while(iterator.hasNext()) {
            // Stops after the first match, so only one entry with that id is removed.
            if(((Trends)iterator.next()).getTrend_id().equals(trendId)) {
               iterator.remove();
               break;
            }
         }
         TrendListFragment2.bindList(fragment);
         break;
      }
      case 2: {
         // The description header sent with the request selects the handling: "refresh" empties
         // the list and ends the refresh animation, "loadmore" ends the load-more animation, and
         // other values only append.
         String description = call.request().header("description");
         boolean isRefresh = "refresh".equals(description);
         TrendListFragment2 fragment = this.owner;
         if(isRefresh) {
            ArrayList trendList = fragment.trendList;
            // A null list is replaced by a new empty one so the addAll below has a target.
            if(trendList == null) {
               fragment.trendList = new ArrayList<>();
            } else {
               trendList.clear();
            }
            ((SmartRefreshLayout)fragment.binding.source).finishRefresh();
         } else if("loadmore".equals(description)) {
            ((SmartRefreshLayout)fragment.binding.source).finishLoadMore();
         }

         if(list != null && list.size() > 0) {
            fragment.trendList.addAll(list);
         }

         // A short page ends paging: with a pageSize of 20, a reply of 12 items or a null reply
         // turns load-more off and shows the no-more-data state, while exactly 20 leaves it on.
         if(list == null || list.size() < fragment.pageSize) {
            ((SmartRefreshLayout)fragment.binding.source).setEnableLoadMore(false);
            ((SmartRefreshLayout)fragment.binding.source).finishLoadMoreWithNoMoreData();
         }

         // setCount lets the tab count update once, using the whole list size after this page is
         // added; clearing it stops later pages from updating it again.
         if(fragment.setCount) {
            FragmentActivity activity = fragment.getActivity();
            if(activity != null && activity instanceof UserTrendsActivity) {
               ((UserTrendsActivity)activity).updateTabState(2, fragment.trendList.size());
            }
            fragment.setCount = false;
         }

         TrendListFragment2.bindList(fragment);
         return;
      }
      default: {
         // Only the first list element is read, and only index 0 of its getList array.
         SendChatInfo info = (SendChatInfo)list.get(0);
         TempDataUtil tempData = TempDataUtil.instance();
         TrendListFragment2 fragment = this.owner;
         // pendingText is the text the fragment kept while the request ran; it is recorded before
         // the refresh event is posted with an empty payload.
         tempData.addHello(fragment.pendingText);
         TagBus.getInstance().post("", "event_refresh_say_hello");
         String firstItem = String.valueOf(info.getList()[0]);
         // Coins and the first item are passed on as strings built with String.valueOf.
         fragment.getApp().sayHelloWithExpansion(fragment.pendingText, String.valueOf(info.getCoins()), firstItem);
         return;
      }
      }
   }
}
