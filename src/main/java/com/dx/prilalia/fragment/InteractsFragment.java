/*
 * Shows the current user's interactions as a paged list in a RecyclerView inside a
 * SmartRefreshLayout. The view comes from ViewHelper.inflateLayout. onActivityCreated wires
 * refresh and the list, then requests the first page with "refresh". Responses return through
 * InteractsCallback number 0, and updateAdapter builds the adapter once over dataList and shows
 * the target layout whenever that list is empty.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import refresh.RefreshHelper;
import app.ui.ViewHelper;
import app.listener.CallbackAdapter;
import app.listener.DispatchListener;
import app.network.ApiClient;

import java.util.ArrayList;

public class InteractsFragment extends BaseFragment {

    public ViewHelper binding;
    public InteractsUser interactsUser;
    public MultiTypeAdapter4 adapter; //adapter
    /**
     * Sent with every request, starting at "1"; nothing in this class changes it.
     */
    public int page=1; //当前页
    public final int pageSize=20; //每页加载20条
    /**
     * Starts as an empty list rather than null, so the adapter receives a real list when it is
     * first created.
     */
    public ArrayList dataList = new ArrayList(0);//列表数据
    public final DispatchListener dispatchListener = new DispatchListener(this, 21);

    @Override
    public final boolean showEmptyView() {
        // Defers to the base empty view only while dataList is empty; otherwise it reports false.
        if (isListEmpty(dataList)){
            return super.showEmptyView();
        }
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                ViewGroup container,
                                Bundle savedInstanceState) {
        binding = ViewHelper.inflateLayout(inflater, container);
        RelativeLayout view = (RelativeLayout) binding.host;
        // If the binding has no host view, container keeps its previous value and null is returned.
        if (view!=null){
            this.container=view;
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化刷新控件
        RefreshHelper.init(getActivity(), (SmartRefreshLayout) binding.source);
        ((SmartRefreshLayout) binding.source).setOnRefreshLoadMoreListener(new CallbackAdapter(this, 17));
        ((SmartRefreshLayout) binding.source).setEnableRefresh(true);
        //初始化列表控件
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.data).setLayoutManager(layoutManager);
        loadData("refresh"); //加载数据
    }

    //-------下面是自定义方法-------

    //加载数据
    public final void loadData(final String description) {
        // page and pageSize go as strings, e.g. "1" and "20", with null as the first argument and
        // description last.
        getDataFromServer(ApiClient.api.getService().getMyInteracts(null, String.valueOf(page), String.valueOf(pageSize), description), new InteractsCallback(this, 0));
    }

    //更新列表
    public final void updateAdapter() {
        // The adapter is built once and keeps the dataList reference it gets here. Later calls
        // only notify it, so changes must be made to that same list.
        if (adapter == null) {
            MultiTypeAdapter4 adapter2 = new MultiTypeAdapter4(3);
            ArrayList dataList = this.dataList;
            adapter2.itemListener = new ClickDispatcher(adapter2, 7);
            adapter2.host = this;
            adapter2.items = dataList;
            this.adapter = adapter2;
            adapter2.layoutIds = new InteractsItemClickListener(this);
            ((RecyclerView) binding.data).setAdapter(adapter2);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The target layout shows only for an empty list, whether that is the first load or a list
        // that became empty later.
        if (isListEmpty((ArrayList<Object>) dataList)){
            ((ConstraintLayout)binding.target).setVisibility(View.VISIBLE);
        }else {
            ((ConstraintLayout)binding.target).setVisibility(View.GONE);
        }

    }



}
