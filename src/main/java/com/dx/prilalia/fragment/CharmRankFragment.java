/*
 * Shows a vertically scrolling ranking list fetched page by page from the server. onCreateView
 * inflates the layout and throws if any required child view is absent. onActivityCreated then
 * reads the "type" argument, wires the refresh layout with pull-to-refresh turned off, and
 * requests the first page. Each request carries type, page and pageSize as strings, plus a tag
 * string. The base empty view is allowed only while the items list is empty.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.RequestCallback;
import app.adapter.GuardRankAdapter;
import app.network.ApiClient;
import refresh.RefreshHelper;
import app.binding2.MainScreenBinding;
import app.binding2.RefreshListBinding;
import app.ui4.AppUtils2;
import app.listener.DispatchListener;

import com.prilalia.app.BaseFragment;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class CharmRankFragment extends BaseFragment {
    public String firstExtra;
    public String secondExtra;
    public String thirdExtra;
    public String fourthExtra;
    public int extraCount;
    public RefreshListBinding binding;
    public GuardRankAdapter adapter;
    public int type;
    public int page = 1;
    public final int pageSize = 20;
    public ArrayList items = new ArrayList<>(0);

    /**
     * trends_type is passed as the last request argument, and the first load passes "refresh". The
     * response goes to a RequestCallback built with this fragment and code 24.
     */
    public final void loadList(String trends_type) {
        getDataFromServer(ApiClient.api.getService().getPeriodGuardians(String.valueOf(type), String.valueOf(page), String.valueOf(pageSize), trends_type),
                new RequestCallback(this, 24));
    }

    @Override
    public final boolean showEmptyView() {
        // Once any item is present the base empty view is suppressed, so a filled list is not
        // covered; with no items the base class decides.
        if (isListEmpty(this.items)) {
            return super.showEmptyView();
        }
        return false;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // getArguments() must hold an int "type"; getInt yields 0 if the key is absent, and a null
        // Bundle throws here.
        this.type = getArguments().getInt("type");
        // binding was built in onCreateView, which runs before onActivityCreated, so it is
        // non-null here.
        RefreshHelper.init(getActivity(), this.binding.refreshLayout);
        this.binding.refreshLayout.setOnRefreshLoadMoreListener(new DispatchListener(this, 20));
        // Only load-more paging stays active; pull-to-refresh is switched off right after the
        // listener is set.
        this.binding.refreshLayout.setEnableRefresh(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView listView = this.binding.listView;
        listView.setLayoutManager(layoutManager);
        // The first request uses page 1 from the field initializer.
        loadList("refresh");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout parameters.
        View root = inflater.inflate(2131493233, container, false);
        // id always holds the view being looked up next, so when a lookup fails the exception
        // names exactly that view.
        int id = 2131297917;
        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, root);
        if (progressView != null) {
            id = 2131298141;
            RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, root);
            if (recyclerView != null) {
                id = 2131298347;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, root);
                if (refreshLayout != null) {
                    id = 2131298541;
                    View voipContent = AppUtils2.findViewByIdRecursive(2131298541, root);
                    if (voipContent != null) {
                        id = 2131298654;
                        View includedView = AppUtils2.findViewByIdRecursive(2131298654, root);
                        if (includedView != null) {
                            // The included view is bound for its check only; the returned binding
                            // is not stored.
                            MainScreenBinding.bind(includedView);
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            binding = new RefreshListBinding(rootLayout, progressView, recyclerView, refreshLayout, voipContent, includedView);
                            if (rootLayout != null) {
                                this.container = rootLayout;
                            }
                            return rootLayout;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message carries the resource
        // name of that id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
