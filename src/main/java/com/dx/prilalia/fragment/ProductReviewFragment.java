/*
 * Paged list screen whose rows come from the service's getMutualLikes endpoint and are shown in a
 * pull-to-refresh list. onCreateView inflates the layout through MainScreenBinding and keeps the
 * root as the base class container. onActivityCreated then sets the empty-state text, wires the
 * refresh layout to an ActionDispatcher, gives the list a vertical layout manager and starts the
 * first load. Responses go to a RequestCallback with code 22, and showEmptyView passes to the base
 * class only while productList is empty.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter6;

import app.binding2.MainScreenBinding;
import app.callback.RequestCallback;
import app.dispatch3.ActionDispatcher;
import app.network.ApiClient;
import refresh.RefreshHelper;

import com.prilalia.app.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ProductReviewFragment extends BaseFragment {
    public MainScreenBinding binding;
    public MultiTypeAdapter6 adapter;
    /**
     * Page number sent with each request; it starts at 1, and loadProducts sends whatever value it
     * holds when it is called.
     */
    public int page = 1;
    public final int pageSize;
    public ArrayList productList;

    public ProductReviewFragment() {
        this.pageSize = 20;
        this.productList = new ArrayList<>(0);
    }

    @Override
    public final boolean showEmptyView() {
        // Returning false while productList has rows keeps the base class's empty view from
        // covering loaded data.
        if (this.isListEmpty(this.productList)) {
            return super.showEmptyView();
        }
        return false;
    }

    public final void loadProducts(final String s) {
        // The first argument is sent as null. The page and the fixed page size of 20 go as
        // strings, and s is passed through unchanged, as "refresh" on the first load.
        this.getDataFromServer(ApiClient.instance.getService().getMutualLikes(null, String.valueOf(this.page), String.valueOf(this.pageSize), s), new RequestCallback(this, 22));
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        ((TextView)this.binding.titleText).setText("\u60a8\u76ee\u524d\u5c1a\u65e0\u53ef\u8bc4\u4ef7\u7684\u5546\u54c1\u54e6~");
        RefreshHelper.init(this.getActivity(), (SmartRefreshLayout)this.binding.refreshLayout);
        ((SmartRefreshLayout)this.binding.refreshLayout).setOnRefreshLoadMoreListener(new ActionDispatcher(this, 14));
        ((SmartRefreshLayout)this.binding.refreshLayout).setEnableRefresh(true);
        this.getActivity();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView)this.binding.listView).setLayoutManager(layoutManager);
        this.loadProducts("refresh");
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final RelativeLayout rootLayout = (RelativeLayout) (this.binding = MainScreenBinding.inflateMain(layoutInflater, viewGroup)).rootLayout;
        if (rootLayout != null) {
            this.container = rootLayout;
        }
        return rootLayout;
    }
}
