/*
 * Lists talent service records of one type in a vertical, paged list with pull-to-refresh.
 * onActivityCreated reads the type argument, subscribes to the call-end event, sets up the refresh
 * layout and requests page 1 of 20 items; page, pageSize and type go into every request.
 * refreshAdapter creates the adapter on first use around the shared items list and afterwards only
 * notifies it, showing the empty container while items is empty.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter7;
import app.binding2.MainScreenBinding;
import com.prilalia.app.BaseFragment;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.util.MultiTypeHandler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.listener.DispatchListener;
import app.network.ApiClient;
import refresh.RefreshHelper;

import java.util.ArrayList;

import retrofit2.Call;

public class GiftRecordFragment extends BaseFragment {
    public MultiTypeAdapter7 adapter;
    public MainScreenBinding binding;
    public int type;
    /**
     * 1-based page number sent with each request; starts at 1.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * Shared with the adapter by reference, so it must be changed in place for
     * notifyDataSetChanged to show updates.
     */
    public ArrayList items = new ArrayList(0);

    public static void refreshAdapter(GiftRecordFragment giftRecordFragment) {
        if (giftRecordFragment.adapter == null) {
            ArrayList arrayList = giftRecordFragment.items;
            // The adapter's fields are used as named: items receives the fragment and selected
            // receives the list.
            MultiTypeAdapter7 multiTypeAdapter7 = new MultiTypeAdapter7(3);
            multiTypeAdapter7.items = giftRecordFragment;
            multiTypeAdapter7.selected = arrayList;
            giftRecordFragment.adapter = multiTypeAdapter7;
            // Only type 1 sets the adapter's updating flag.
            if (giftRecordFragment.type == 1) {
                multiTypeAdapter7.updating = true;
            }
            multiTypeAdapter7.host = new GenericClickListener(giftRecordFragment, 13);
            ((RecyclerView) giftRecordFragment.binding.listView).setAdapter(multiTypeAdapter7);
        } else {
            giftRecordFragment.adapter.notifyDataSetChanged();
        }
        if (giftRecordFragment.isListEmpty(giftRecordFragment.items)) {
            ((ConstraintLayout) giftRecordFragment.binding.container).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) giftRecordFragment.binding.container).setVisibility(View.GONE);
        }
    }

    /**
     * Numbers are sent as strings, e.g. page 1, size 20 and type 0 become "1", "20" and "0",
     * followed by queryType; ApiResponseHandler kind 0 gets the reply.
     */
    public final void loadPage(String queryType) {
        Call call = ApiClient.api.getService().getTalentServices(String.valueOf(this.page), String.valueOf(this.pageSize), String.valueOf(this.type), queryType);
        getDataFromServer(call, new ApiResponseHandler(this, 0));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.type = getArguments().getInt("type");
        // Registers for "event_call_end_service" through requestManager, with DispatchListener
        // kind 24 handling it.
        requestManager.observe("event_call_end_service", new DispatchListener(this, 24));
        RefreshHelper.init(getActivity(), (SmartRefreshLayout) this.binding.refreshLayout);
        ((SmartRefreshLayout) this.binding.refreshLayout).setOnRefreshLoadMoreListener(new MultiTypeHandler(this, 27));
        ((SmartRefreshLayout) this.binding.refreshLayout).setEnableRefresh(true);
        getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) this.binding.listView).setLayoutManager(linearLayoutManager);
        // Loads the first page once the list is configured.
        loadPage("refresh");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        MainScreenBinding inflateDetail = MainScreenBinding.inflateDetail(layoutInflater, viewGroup);
        this.binding = inflateDetail;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflateDetail.titleText;
        // container is set only when the root view exists; the root is returned either way.
        if (constraintLayout != null) {
            this.container = constraintLayout;
        }
        return constraintLayout;
    }
}
