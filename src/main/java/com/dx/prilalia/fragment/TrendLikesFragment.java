/*
 * Shows a paged list of users who liked one trend, whose ID comes from the fragment arguments
 * under trend_id. onCreateView inflates the layout, checks that six required views exist and keeps
 * four of them in a BindingHolder. onActivityCreated then registers for event_trends_zan_refresh,
 * sets up the refresh layout and the vertical list, reads the trend ID and requests the first
 * page. Responses go to an ApiResponseHandler with code 1.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;

import app.binding2.BindingHolder;
import app.dispatch.CallbackRouter;
import app.dispatch3.ActionDispatcher;
import app.network.ApiClient;
import app.ui4.AppUtils2;
import refresh.RefreshHelper;

import com.prilalia.app.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class TrendLikesFragment extends BaseFragment {
    public BindingHolder binding;
    public String trendId;
    public ArrayList likeList;
    public MixedItemAdapter adapter;
    public final int pageSize;
    /**
     * Starts at 1 and is sent as a string with each request, together with pageSize, which the
     * constructor fixes at 20.
     */
    public int page;

    public TrendLikesFragment() {
        this.pageSize = 20;
        this.page = 1;
    }

    public final void loadLikes(final String s) {
        // Uses trendId as the request key, so it must run after onActivityCreated has read the
        // trend_id argument; before that, trendId is null.
        this.getDataFromServer(ApiClient.instance.getService().getUsersLikingTrend(this.trendId, String.valueOf(this.page), String.valueOf(this.pageSize), s), new ApiResponseHandler(this, 1));
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        requestManager.register("event_trends_zan_refresh", new CallbackRouter(this, 23));
        RefreshHelper.init(this.getActivity(), (SmartRefreshLayout)this.binding.second);
        ((SmartRefreshLayout)this.binding.second).setOnRefreshLoadMoreListener(new ActionDispatcher(this, 21));
        ((SmartRefreshLayout)this.binding.second).setEnableRefresh(false);
        this.getActivity();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView)this.binding.first).setLayoutManager(layoutManager);
        // The fragment must be created with an arguments bundle, or getArguments() returns null
        // and this line throws. Reading trend_id before loadLikes is what gives the first request
        // its key.
        this.trendId = this.getArguments().getString("trend_id");
        this.loadLikes("refresh");
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131493267, viewGroup, false);
        // id always holds the resource ID of the view being looked up next, so a null lookup makes
        // the thrown exception name that exact view. For example, a missing RecyclerView leaves id
        // at the value set just before its lookup.
        int id = 2131296776;
        if ((Button) AppUtils2.findViewByIdRecursive(2131296776, inflate) != null) {
            id = 2131296952;
            if ((TextView) AppUtils2.findViewByIdRecursive(2131296952, inflate) != null) {
                id = 2131296956;
                final ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131296956, inflate);
                if (constraintLayout != null) {
                    id = 2131298141;
                    final RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                    if (recyclerView != null) {
                        id = 2131298347;
                        final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, inflate);
                        if (smartRefreshLayout != null) {
                            id = 2131298525;
                            if ((ImageView) AppUtils2.findViewByIdRecursive(2131298525, inflate) != null) {
                                final ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                // The Button, the first TextView and the ImageView are only
                                // checked for presence and are not kept. BindingHolder takes the
                                // root, the ConstraintLayout, the RecyclerView and the refresh
                                // layout.
                                this.binding = new BindingHolder(rootLayout, constraintLayout, recyclerView, smartRefreshLayout);
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
