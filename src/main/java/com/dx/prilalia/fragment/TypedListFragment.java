/*
 * Paged ranking list whose category comes from the type argument and whose rows come from the
 * service's getGuardianIncomeRanking endpoint. onCreateView inflates the layout, checks fourteen
 * required views and keeps eleven of them, together with the root, in an ExtraItem binding.
 * onActivityCreated reads the type, hides the hint area, sets up the refresh layout with
 * pull-to-refresh off and a vertical list, then sends the first request. Responses go to a
 * RequestCallback with code 23, and showEmptyView passes to the base class only while items is
 * empty.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter6;

import app.binding2.ConfigBinding;
import app.callback.RequestCallback;
import app.listener.CallbackAdapter;
import app.network.ApiClient;
import app.ui4.AppUtils2;
import binding.ExtraItem;
import refresh.RefreshHelper;

import com.prilalia.app.BaseFragment;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class TypedListFragment extends BaseFragment {
    public ExtraItem binding;
    /**
     * Read from the type argument in onActivityCreated and sent as a string with every request;
     * until then it holds the int default of 0.
     */
    public int type;
    public int totalCount;
    public String label;
    public String note;
    public MultiTypeAdapter6 adapter;
    /**
     * Starts at 1; loadList sends whatever value it holds at call time, alongside the page size of
     * 20 set by the constructor.
     */
    public int page = 1;
    public final int pageSize;
    public ArrayList items;

    public TypedListFragment() {
        this.pageSize = 20;
        // items starts as an empty list, so showEmptyView treats the screen as empty until rows
        // are added.
        this.items = new ArrayList<>(0);
    }

    @Override
    public final boolean showEmptyView() {
        // With rows present this returns false, so the base class's empty view does not cover
        // loaded data.
        if (this.isListEmpty(this.items)) {
            return super.showEmptyView();
        }
        return false;
    }

    public final void loadList(final String s) {
        // Arguments go in the order type, page, page size, then s, which is "refresh" on the first
        // load. For example, type 2 on the first page sends "2", "1", "20", "refresh".
        this.getDataFromServer(ApiClient.instance.getService().getGuardianIncomeRanking(String.valueOf(this.type), String.valueOf(this.page), String.valueOf(this.pageSize), s),
                new RequestCallback(this, 23));
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // Must be read before loadList runs at the end of this method; otherwise the first request
        // would carry type 0.
        this.type = this.getArguments().getInt("type");
        ((LinearLayout)this.binding.hintLayout).setVisibility(View.INVISIBLE);
        RefreshHelper.init(this.getActivity(), (SmartRefreshLayout)this.binding.refreshLayout);
        ((SmartRefreshLayout)this.binding.refreshLayout).setOnRefreshLoadMoreListener(new CallbackAdapter(this, 16));
        ((SmartRefreshLayout)this.binding.refreshLayout).setEnableRefresh(false);
        this.getActivity();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.loadList("refresh");
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131493232, viewGroup, false);
        // id tracks the resource ID of the lookup in progress, so if any of the fourteen lookups
        // returns null, the exception at the end names that view. For example, a missing
        // RecyclerView leaves id at the value set just before its lookup.
        int id = 2131296553;
        final LinearLayout linearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(2131296553, inflate);
        if (linearLayout != null) {
            id = 2131296567;
            final TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296567, inflate);
            if (textView != null) {
                id = 2131296568;
                final TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131296568, inflate);
                if (textView2 != null) {
                    id = 2131296572;
                    final TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131296572, inflate);
                    if (textView3 != null) {
                        id = 2131296950;
                        // This ImageView and the following TextView are checked for presence only
                        // and are not passed to ExtraItem.
                        if ((ImageView) AppUtils2.findViewByIdRecursive(2131296950, inflate) != null) {
                            id = 2131296952;
                            if ((TextView) AppUtils2.findViewByIdRecursive(2131296952, inflate) != null) {
                                id = 2131296957;
                                final ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131296957, inflate);
                                if (constraintLayout != null) {
                                    id = 2131297618;
                                    final ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131297618, inflate);
                                    if (imageView2 != null) {
                                        id = 2131297629;
                                        final TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131297629, inflate);
                                        if (textView5 != null) {
                                            id = 2131297917;
                                            final ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                                            if (progressView != null) {
                                                id = 2131298141;
                                                final RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                                                if (recyclerView != null) {
                                                    id = 2131298347;
                                                    final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, inflate);
                                                    if (smartRefreshLayout != null) {
                                                        id = 2131298541;
                                                        final View viewByIdRecursive = AppUtils2.findViewByIdRecursive(2131298541, inflate);
                                                        if (viewByIdRecursive != null) {
                                                            id = 2131298654;
                                                            final View viewByIdRecursive2 = AppUtils2.findViewByIdRecursive(2131298654, inflate);
                                                            if (viewByIdRecursive2 != null) {
                                                                // The last view looked up is handed to
                                                                // ConfigBinding.bind and is not itself stored in
                                                                // ExtraItem.
                                                                ConfigBinding.bind(viewByIdRecursive2);
                                                                final ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                // ExtraItem takes the root plus eleven views in
                                                                // lookup order, leaving out the two presence-only
                                                                // views and the view passed to ConfigBinding.
                                                                this.binding = new ExtraItem(rootLayout, linearLayout, textView, textView2, textView3, constraintLayout, imageView2, textView5, progressView, recyclerView, smartRefreshLayout, viewByIdRecursive);
                                                                if (rootLayout != null) {
                                                                    this.container = rootLayout;
                                                                }
                                                                return rootLayout;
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
        // Reached only when a lookup fails; getResourceName turns id into the missing view's
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
