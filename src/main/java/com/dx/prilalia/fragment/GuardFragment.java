/*
 * Shows a paged list of guardians in a RecyclerView, and the fragment's "type" argument chooses
 * between the weekly-contribution request and the history request. onCreateView binds six required
 * views and fails at once if one is absent. onActivityCreated then sets up the empty state, the
 * refresh layout and the list, and starts the first load. updateView waits until both guards and
 * guard are set, builds the adapter once and after that only notifies it.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseFragment;
import com.prilalia.app.R;
import com.dx.prilalia.model.GuardMe;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.network.ApiClient;
import app.adapter.GuardListAdapter;
import ui.click.ClickDispatcher;
import app.dispatch3.ActionDispatcher;
import app.ui4.AppUtils2;
import refresh.RefreshHelper;
import screens.CityPickerBinding;

import java.util.ArrayList;

public class GuardFragment extends BaseFragment {
    /**
     * Holds the views found in onCreateView; it stays null until that method returns.
     */
    public CityPickerBinding binding;
    /**
     * Handed to the adapter by reference, so changes must go into this same list object. Replacing
     * the field after the adapter exists leaves the adapter showing the old list.
     */
    public ArrayList guards;
    /**
     * Read from the "type" argument: 1 selects the weekly-contribution request, and any other
     * value selects the history request.
     */
    public int type;
    public GuardMe guard;
    public GuardListAdapter adapter;

    public GuardFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_guard, container, false);
        int resId = R.id.empty_text;
        // Each required view is looked up in turn, and resId tracks the id of the first one not
        // found, starting with the empty text.
        TextView emptyText = (TextView) AppUtils2.findViewByIdRecursive(R.id.empty_text, root);
        if (emptyText != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(R.id.empty_layout, root);
            if (constraintLayout != null) {
                ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(R.id.progress_view, root);
                if (progressView != null) {
                    RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(R.id.recycler_view, root);
                    if (recyclerView != null) {
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(R.id.refresh_layout, root);
                        if (refreshLayout != null) {
                            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(R.id.empty_image, root);
                            if (imageView != null) {
                                this.binding = new CityPickerBinding((ConstraintLayout) root, emptyText, constraintLayout, progressView, recyclerView, refreshLayout, imageView);
                                return root;
                            }
                            resId = R.id.empty_image;
                        } else {
                            resId = R.id.refresh_layout;
                        }
                    } else {
                        resId = R.id.recycler_view;
                    }
                } else {
                    resId = R.id.progress_view;
                }
            } else {
                resId = R.id.empty_layout;
            }
        }

        // Reached only when a lookup returned null. The message names that view's resource, for
        // example the empty_layout id when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(resId)));
    }

    @Override
    public final void onActivityCreated(Bundle icicle) {
        super.onActivityCreated(icicle);
        Bundle arguments = this.getArguments();
        // getArguments() must not be null, so the fragment has to be created with a Bundle. A
        // missing "type" key reads as 0 and selects the history request.
        this.type = arguments.getInt("type");
        ((ImageView) this.binding.emptyImage).setImageResource(R.drawable.guard_icon_empty);
        ((TextView) this.binding.emptyText).setText("还没有守护者哦");
        RefreshHelper.init(getActivity(), (SmartRefreshLayout) this.binding.refreshLayout);

        ((SmartRefreshLayout)binding.refreshLayout).setOnRefreshLoadMoreListener(new ActionDispatcher(this, 15));
        ((SmartRefreshLayout)this.binding.refreshLayout).setEnableRefresh(false);
        // Pull-to-refresh is switched off just above, so only the load-more gesture stays enabled
        // on the refresh layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView)this.binding.recyclerView).setLayoutManager(layoutManager);
        // The first load uses refresh mode. The loading view shown next is hidden in updateView
        // once both data fields are set.
        loadData("refresh");
        ((ProgressView)this.binding.progressView).showLoading();
    }

    public final void updateView() {
        // Does nothing until both the list and the single guard record are set, so the loading
        // view stays visible until then.
        if (this.guards != null && this.guard != null) {
            // The adapter is built only once; later calls just notify it, which relies on guards
            // still being the same list object.
            if (this.adapter == null) {
                GuardListAdapter guardListAdapter = new GuardListAdapter();
                new ArrayList();
                guardListAdapter.clickListener = new ClickDispatcher(guardListAdapter, 6);
                guardListAdapter.fragment = this;
                guardListAdapter.girls = guards;
                this.adapter = guardListAdapter;
                guardListAdapter.guardMe = guard;
                guardListAdapter.itemClickListener = new GuardClickListener(this);
                ((RecyclerView)this.binding.recyclerView).setAdapter(guardListAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // An empty list shows the empty layout; otherwise the empty layout is hidden.
            if (isListEmpty(guards)) {
                ((ConstraintLayout)binding.emptyLayout).setVisibility(View.VISIBLE);
            } else {
                ((ConstraintLayout)binding.emptyLayout).setVisibility(View.GONE);
            }

            ((ProgressView)binding.progressView).hideLoading();
        }
    }

    /**
     * Page number sent with every request; loadData never changes it.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * mode is passed unchanged as the last argument of either service call, and page and pageSize
     * go as strings, "1" and "20" on the first load. The weekly request uses callback index 0 and
     * the history request uses index 1.
     */
    public final void loadData(String mode) {
        if (type == 1) {
            getDataFromServer(ApiClient.api.getService().getWeekContribution(getUser().getUser_id(), "0", String.valueOf(page), String.valueOf(pageSize), mode), new RefreshCallback(this, 0));
        } else {
            getDataFromServer(ApiClient.api.getService().getHistoryGuardians(String.valueOf(page), String.valueOf(pageSize), mode), new RefreshCallback(this, 1));
        }
    }
}
