/*
 * Shows a paginated list of users in a pull-to-refresh layout, requested with the location and
 * city saved in MMKV. onCreateView inflates the binding and returns its root layout.
 * onActivityCreated sets the empty-state image and text, wires refresh and load-more to a callback
 * router and starts the first "refresh" load. The blacklist list is handed to the adapter by
 * reference, so filling it and calling refreshAdapter updates the screen and toggles the
 * empty-state container.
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

import com.prilalia.app.BaseFragment;
import com.prilalia.activity.GenericClickListener;
import app.binding2.MainScreenBinding;
import app.adapter.MultiTypeAdapter4;
import ui.click.ClickDispatcher;
import app.network.ApiClient;
import app.dispatch.CallbackRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import refresh.RefreshHelper;

import java.util.ArrayList;

public class BlacklistFragment extends BaseFragment {

    public MainScreenBinding viewBinding;
    public MultiTypeAdapter4 adapter;
    /**
     * A 1-based page number, sent as a string with each request.
     */
    public int pageNo = 1;
    /**
     * Items per page, also sent as a string with each request.
     */
    public final int pageSize = 20;
    public ArrayList blacklist = new ArrayList(0);
    public String pendingRemoveId;

    @Override
    public final boolean showEmptyView() {
        // Defers to the base empty view only when nothing has been loaded; with items present it
        // reports false.
        if (isListEmpty(blacklist)) {
            return super.showEmptyView();
        }

        return false;
    }

    /**
     * 加载黑名单列表数据
     */
    public final void loadData(String type) {
        // Location and city come from MMKV's default store; a missing double key decodes to 0.0,
        // so the request then carries "0.0" coordinates.
        MMKV mmkv = MMKV.defaultMMKV();
        double longitude = mmkv.decodeDouble("longitude");
        double latitude = mmkv.decodeDouble("latitude");
        String city = mmkv.decodeString("city");
        // All values are sent as strings; type goes along with the request, as "refresh" does from
        // onActivityCreated.
        getDataFromServer(ApiClient.api.getService().getBlacklist(String.valueOf(longitude), String.valueOf(latitude), city, String.valueOf(pageNo), String.valueOf(pageSize), type), new ListRequestCallback(this, 0));
    }

    public final void refreshAdapter() {
        // The adapter is built only once and holds the same blacklist object, so later calls only
        // need notifyDataSetChanged.
        if (adapter == null) {
            MultiTypeAdapter4 listAdapter = new MultiTypeAdapter4(0);
            listAdapter.itemListener = new ClickDispatcher(listAdapter, 4);
            listAdapter.host = this;
            listAdapter.items = blacklist;
            adapter = listAdapter;
            listAdapter.layoutIds = new GenericClickListener(this, 8);
            ((RecyclerView) viewBinding.listView).setAdapter(listAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The empty-state container is visible exactly when the list has no items.
        if (isListEmpty(blacklist)) {
            ((ConstraintLayout) viewBinding.container).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) viewBinding.container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 黑名单
        ((ImageView) viewBinding.imageView).setImageResource(2131231574);
        ((TextView) viewBinding.titleText).setText("还没有人加入黑名单哦");

        // 下拉刷新，上拉加载
        RefreshHelper.init(getActivity(), (SmartRefreshLayout) viewBinding.refreshLayout);
        ((SmartRefreshLayout) viewBinding.refreshLayout).setOnRefreshLoadMoreListener(new CallbackRouter(this, 22));
        ((SmartRefreshLayout) viewBinding.refreshLayout).setEnableRefresh(true);

        ((RecyclerView) viewBinding.listView).setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first page is requested only after the refresh layout and the layout manager are
        // configured.
        loadData("refresh");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = MainScreenBinding.inflateMain(inflater, container);

        // The binding's subtitleText field holds the root RelativeLayout, which becomes the
        // fragment's view; when it is non-null it is also stored as the base class's container.
        RelativeLayout relativeLayout = (RelativeLayout) viewBinding.subtitleText;
        if (relativeLayout != null) {
            this.container = relativeLayout;
        }

        return relativeLayout;
    }
}
