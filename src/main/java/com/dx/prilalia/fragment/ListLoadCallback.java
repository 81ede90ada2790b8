/*
 * Request callback for GuardListFragment2 whose behaviour depends on mode. Every mode shows the
 * fragment's progress view in onBefore, hides it in onAfter and returns false from onFailure
 * without other action. On success, mode 0 replaces the fragment's list with the results, then
 * refreshes the grid and the empty state. Any other mode shows a dialog or a toast depending on
 * pageNumber and then calls loadData, which issues a new request with mode 0.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.MixedItemAdapter;
import app.dialog.ImageDialog;
import app.network.RequestCallback;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public final class ListLoadCallback extends RequestCallback {
    /**
     * 0 for the list load started by loadData; any other value selects the follow-up branch in
     * onSuccess.
     */
    public final int mode;
    public final GuardListFragment2 owner;

    public ListLoadCallback(GuardListFragment2 guardListFragment2, int mode) {
        this.mode = mode;
        this.owner = guardListFragment2;
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        switch (this.mode) {
            case 0:
                ((ProgressView) this.owner.binding.holder).hideLoading();
                return;
            default:
                ((ProgressView) this.owner.binding.holder).hideLoading();
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        switch (this.mode) {
            case 0:
                ((ProgressView) this.owner.binding.holder).showLoading();
                return;
            default:
                ((ProgressView) this.owner.binding.holder).showLoading();
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.mode) {
            case 0:
                this.owner.getClass();
                // Both branches return false and leave the failure to the base class.
                return false;
            default:
                this.owner.getClass();
                return false;
        }
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        switch (this.mode) {
            case 0:
                GuardListFragment2 guardListFragment2 = this.owner;
                // The list is created only on the first success and cleared afterwards. Clearing
                // in place keeps the adapter, which holds this same object, in step.
                if (guardListFragment2.list == null) {
                    guardListFragment2.list = new ArrayList();
                } else {
                    guardListFragment2.list.clear();
                }
                ((SmartRefreshLayout) guardListFragment2.binding.source).finishRefresh();
                // The pull-to-refresh animation ends before items are added. A null or empty
                // response leaves the list cleared, so a refresh that returns nothing empties the
                // grid.
                if (list != null && list.size() > 0) {
                    guardListFragment2.list.addAll(list);
                }
                RecyclerView.Adapter existing = guardListFragment2.adapter;
                // First load: an adapter of type 0 is built around the fragment's list, given the
                // fragment as context and a GenericClickListener with code 11, and attached to the
                // recycler. Later loads only call notifyDataSetChanged, since the adapter already
                // shares the list.
                if (existing == null) {
                    ArrayList arrayList = guardListFragment2.list;
                    MixedItemAdapter created = new MixedItemAdapter(0);
                    created.context = guardListFragment2;
                    created.items = arrayList;
                    guardListFragment2.adapter = created;
                    created.clickListener = new GenericClickListener(guardListFragment2, 11);
                    ((RecyclerView) guardListFragment2.binding.data).setAdapter(created);
                } else {
                    existing.notifyDataSetChanged();
                }
                // The host layout shows only while the list is empty.
                if (guardListFragment2.isListEmpty(guardListFragment2.list)) {
                    ((ConstraintLayout) guardListFragment2.binding.host).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ConstraintLayout) guardListFragment2.binding.host).setVisibility(View.GONE);
                    return;
                }
            default:
                GuardListFragment2 guardListFragment22 = this.owner;
                // pageNumber 4 shows an ImageDialog; every other value shows a short toast
                // instead.
                if (guardListFragment22.pageNumber == 4) {
                    ImageDialog imageDialog = new ImageDialog();
                    imageDialog.show(guardListFragment22.getParentFragmentManager(), "FjjcDialogFragment");
                } else {
                    ToastUtil.show("已使用成功");
                }
                // Both branches then reload the list, and that request runs with mode 0.
                guardListFragment22.loadData();
                return;
        }
    }
}
