/*
 * Shows a two-column grid of items fetched from getUserProperties, with pull-to-refresh on and
 * load-more off. onCreateView inflates the layout, checks that the required views exist and wraps
 * them in a ViewHelper. onActivityCreated needs that binding: it wires the listeners, sets the
 * grid and calls loadData. ListLoadCallback in mode 0 fills list, creates or refreshes the
 * MixedItemAdapter and toggles the empty-state layout, and showEmptyView reads the same list.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseFragment;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.ClickActionListener;
import app.adapter.MixedItemAdapter;
import app.ui.ViewHelper;
import app.listener.DispatchListener;
import app.network.ApiClient;
import refresh.RefreshHelper;
import app.ui4.AppUtils2;

import java.util.ArrayList;

public class GuardListFragment2 extends BaseFragment {
    /**
     * Set in onCreateView and read through casts: source as the SmartRefreshLayout, data as the
     * RecyclerView, holder as the ProgressView, host as the empty-state ConstraintLayout and
     * target as a TextView.
     */
    public ViewHelper binding;
    /**
     * Created on the first successful load and then cleared and refilled in place. The adapter
     * keeps this same object, so changing its contents is enough for the grid to show new data.
     */
    public ArrayList list;
    public MixedItemAdapter adapter;
    /**
     * Never assigned in this class. ListLoadCallback's non-zero mode reads it to choose between a
     * dialog and a toast.
     */
    public int pageNumber;

    @Override // com.prilalia.app.BaseFragment
    public final boolean showEmptyView() {
        // The base empty view is used only while isListEmpty reports the list as empty. Whenever
        // items are present, this returns false.
        if (isListEmpty(this.list)) {
            return super.showEmptyView();
        }
        return false;
    }

    public final void loadData() {
        // Mode 0 shows the progress view before the request and hides it after. On success it
        // replaces the list contents.
        getDataFromServer(ApiClient.api.service().getUserProperties(null), new ListLoadCallback(this, 0));
    }

    @Override // com.prilalia.app.BaseFragment, androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        // The binding is dereferenced next, so onCreateView must already have built it.
        super.onActivityCreated(bundle);
        ((TextView) this.binding.target).setOnClickListener(new ClickActionListener(7));
        RefreshHelper.init(getContext(), (SmartRefreshLayout) this.binding.source);
        ((SmartRefreshLayout) this.binding.source).setOnRefreshLoadMoreListener(new DispatchListener(this, 23));
        // Refresh is enabled and load-more disabled, so the DispatchListener attached above gets
        // only pull-to-refresh gestures.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.binding.source;
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        ((RecyclerView) this.binding.data).setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Runs after the layout manager is set, because the first success attaches the adapter to
        // this recycler.
        loadData();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent; the fragment framework attaches the returned
        // view.
        View inflate = layoutInflater.inflate(2131493214, viewGroup, false);
        // id holds the view id being looked up, so the exception names the first missing view.
        int id = 2131296952;
        // Each lookup runs only if the previous view was found. The first text view and the image
        // view are only checked for presence and are not passed to ViewHelper.
        if (((TextView) AppUtils2.findViewByIdRecursive(2131296952, inflate)) != null) {
            id = 2131296956;
            ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131296956, inflate);
            if (constraintLayout != null) {
                id = 2131297085;
                TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297085, inflate);
                if (textView2 != null) {
                    id = 2131297917;
                    ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                    if (progressView != null) {
                        id = 2131298141;
                        RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                        if (recyclerView != null) {
                            id = 2131298347;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, inflate);
                            if (smartRefreshLayout != null) {
                                id = 2131298539;
                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131298539, inflate)) != null) {
                                    this.binding = new ViewHelper((ConstraintLayout) inflate, constraintLayout, textView2, progressView, recyclerView, smartRefreshLayout);
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. id still holds that lookup's value, so
        // getResourceName turns it into the name used in the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
