/*
 * Shows interaction messages in a paged vertical list with pull-to-refresh. onCreateView stores a
 * ViewHelper binding and the root layout; onActivityCreated then wires the refresh layout and
 * requests the first page. refreshAdapter builds a MultiTypeAdapter4 once, wired to this fragment
 * and the shared items list, and later just notifies it. showEmptyView defers to the base class
 * only when items is empty.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter4;
import ui.click.ClickDispatcher;
import com.prilalia.app.BaseFragment;
import com.dx.prilalia.model.InteractsUser;
import com.dx.prilalia.util.MultiTypeHandler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.dispatch.CallbackRouter;
import app.network.ApiClient;
import refresh.RefreshHelper;
import app.ui.ViewHelper;

import java.util.ArrayList;

import retrofit2.Call;

public class InteractsFragment2 extends BaseFragment {
    public MultiTypeAdapter4 adapter;
    public ViewHelper binding;
    public int page = 1;
    public final int pageSize = 20;
    /**
     * Passed to the adapter by reference; updates must go into this same list to show after a
     * notify.
     */
    public ArrayList items = new ArrayList(0);
    public InteractsUser user = null;
    /**
     * Created with the fragment, as CallbackRouter kind 24 bound to it.
     */
    public final CallbackRouter reloadTask = new CallbackRouter(this, 24);

    @Override
    public final boolean showEmptyView() {
        // With items present the base empty view is skipped and false is returned.
        if (isListEmpty(this.items)) {
            return super.showEmptyView();
        }
        return false;
    }

    public final void loadUsers(String queryType) {
        // The first argument is always null here. queryType is the load action, such as "refresh".
        Call call = ApiClient.api.getService().getInteractMessages(null, String.valueOf(this.page), String.valueOf(this.pageSize), queryType);
        // InteractsCallback2 kind 0 handles the response.
        getDataFromServer(call, new InteractsCallback2(this, 0));
    }

    public final void refreshAdapter() {
        if (this.adapter == null) {
            ArrayList arrayList = this.items;
            MultiTypeAdapter4 multiTypeAdapter4 = new MultiTypeAdapter4(4);
            // The click dispatcher is bound to the adapter itself, and InteractClickListener is
            // set on layoutIds, both before the adapter is attached to the list.
            multiTypeAdapter4.itemListener = new ClickDispatcher(multiTypeAdapter4, 8);
            multiTypeAdapter4.host = this;
            multiTypeAdapter4.items = arrayList;
            this.adapter = multiTypeAdapter4;
            multiTypeAdapter4.layoutIds = new InteractClickListener(this);
            ((RecyclerView) this.binding.data).setAdapter(multiTypeAdapter4);
        } else {
            this.adapter.notifyDataSetChanged();
        }
        // The empty-state container in binding.target shows only while items is empty.
        if (isListEmpty(this.items)) {
            ((ConstraintLayout) this.binding.target).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) this.binding.target).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        RefreshHelper.init(getActivity(), (SmartRefreshLayout) this.binding.source);
        ((SmartRefreshLayout) this.binding.source).setOnRefreshLoadMoreListener(new MultiTypeHandler(this, 24));
        ((SmartRefreshLayout) this.binding.source).setEnableRefresh(true);
        getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) this.binding.data).setLayoutManager(linearLayoutManager);
        // The first load uses the refresh action with page 1 as initialised.
        loadUsers("refresh");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewHelper inflateLayout = ViewHelper.inflateLayout(layoutInflater, viewGroup);
        this.binding = inflateLayout;
        RelativeLayout relativeLayout = (RelativeLayout) inflateLayout.host;
        // container is set only when the root RelativeLayout exists.
        if (relativeLayout != null) {
            this.container = relativeLayout;
        }
        return relativeLayout;
    }
}
