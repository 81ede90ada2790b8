/*
 * Shows a paged list fetched with getCharmRanking for the type found in the fragment's arguments.
 * onCreateView checks every required view and builds the ExtraItem binding. onActivityCreated then
 * wires the refresh layout and RecyclerView and asks for the first page with "refresh", so it
 * relies on that binding. Replies go to RequestCallback kind 21, and CallbackRouter kind 16
 * receives the refresh layout's refresh and load-more events. showEmptyView consults trendList,
 * which holds the loaded items.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter8;
import binding.ExtraItem;
import app.dispatch.CallbackRouter;
import app.callback.RequestCallback;
import app.binding2.HomeItemBinding;
import refresh.RefreshHelper;
import app.network.ApiClient;
import viewutil.ViewLookup;
import com.prilalia.app.BaseFragment;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class TrendListFragment extends BaseFragment {
   public ExtraItem binding = null;
   public int firstIndex;
   public int lastIndex;
   public MultiTypeAdapter8 adapter;
   /**
    * Sent as the page size of every request; it never changes.
    */
   public final int pageSize = 20;
   /**
    * Starts at 1; loadTrends sends the current value and never changes it itself.
    */
   public int page = 1;
   public int selectedIndex;
   public int type;
   public int visibleCount;
   public ArrayList trendList;
   public int mineInRank, mineScore, mineRank, mineDistance;

   public TrendListFragment() {
      // Starts empty with capacity 0, so showEmptyView has a non-null list before any reply
      // arrives.
      this.trendList = new ArrayList<>(0);
   }

   /**
    * For example, type 3 and page 2 send "3", "2" and "20".
    */
   public final void loadTrends(String description) {
      // type, page and pageSize are sent as strings, and the description is passed through
      // unchanged. RequestCallback kind 21 receives the result.
      this.getDataFromServer(ApiClient.api.service().getCharmRanking(String.valueOf(this.type), String.valueOf(this.page), String.valueOf(this.pageSize), description), new RequestCallback(this, 21));
   }

   @Override
   public final boolean showEmptyView() {
      // With items present this returns false without calling the base method, so the empty view
      // is shown only for an empty list.
      if(this.isListEmpty(this.trendList)) {
         return super.showEmptyView();
      }

      return false;
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The fragment must be created with arguments, since getArguments() is dereferenced; a
      // missing "type" key reads as 0.
      this.type = this.getArguments().getInt("type");
      RefreshHelper.init(this.getActivity(), (SmartRefreshLayout)this.binding.refreshLayout);
      ((SmartRefreshLayout)this.binding.refreshLayout).setOnRefreshLoadMoreListener(new CallbackRouter(this, 16));
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout)this.binding.refreshLayout;
      // Pull-to-refresh is off, so the only refresh is the one requested at the end of this
      // method; load-more stays on for later pages.
      refreshLayout.setEnableRefresh(false);
      refreshLayout.setEnableLoadMore(true);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      this.binding.recyclerView.setLayoutManager(layoutManager);
      // Runs last, after the layout manager is set, so the first reply has a configured
      // RecyclerView to fill.
      this.loadTrends("refresh");
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131493212, container, false);
      // id holds the view being checked so the thrown message names the first one missing; for
      // example, if the RecyclerView is absent, the message names resource 2131298141.
      int id = 2131296553;
      RelativeLayout headerLayout = (RelativeLayout)ViewLookup.findChild(2131296553, view);
      if(headerLayout != null) {
         id = 2131296950;
         // This ImageView and the TextView below are checked only for presence and are not stored
         // in the binding.
         if((ImageView)ViewLookup.findChild(2131296950, view) != null) {
            id = 2131296952;
            if((TextView)ViewLookup.findChild(2131296952, view) != null) {
               id = 2131296957;
               ConstraintLayout contentLayout = (ConstraintLayout)ViewLookup.findChild(2131296957, view);
               if(contentLayout != null) {
                  id = 2131297074;
                  TextView firstText = (TextView)ViewLookup.findChild(2131297074, view);
                  if(firstText != null) {
                     id = 2131297618;
                     ImageView image = (ImageView)ViewLookup.findChild(2131297618, view);
                     if(image != null) {
                        id = 2131297628;
                        TextView secondText = (TextView)ViewLookup.findChild(2131297628, view);
                        if(secondText != null) {
                           id = 2131297629;
                           TextView thirdText = (TextView)ViewLookup.findChild(2131297629, view);
                           if(thirdText != null) {
                              id = 2131297631;
                              TextView fourthText = (TextView)ViewLookup.findChild(2131297631, view);
                              if(fourthText != null) {
                                 id = 2131297917;
                                 ProgressView progressView = (ProgressView)ViewLookup.findChild(2131297917, view);
                                 if(progressView != null) {
                                    id = 2131298141;
                                    RecyclerView recyclerView = (RecyclerView)ViewLookup.findChild(2131298141, view);
                                    if(recyclerView != null) {
                                       id = 2131298347;
                                       SmartRefreshLayout refreshLayout = (SmartRefreshLayout)ViewLookup.findChild(2131298347, view);
                                       if(refreshLayout != null) {
                                          id = 2131298541;
                                          View topView = ViewLookup.findChild(2131298541, view);
                                          if(topView != null) {
                                             id = 2131298654;
                                             View includedView = ViewLookup.findChild(2131298654, view);
                                             if(includedView != null) {
                                                HomeItemBinding.bind(includedView);
                                                ConstraintLayout root;
                                                this.binding = new ExtraItem(root = (ConstraintLayout)view, headerLayout, contentLayout, firstText, image, secondText, thirdText, fourthText, progressView, recyclerView, refreshLayout, topView);
                                                // The root is also stored in the inherited container
                                                // field before it is returned as the fragment's
                                                // view.
                                                if(root != null) {
                                                   this.container = root;
                                                }
                                                return root;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
