/*
 * Handles the two network replies of the report page, with the kind fixed at construction: kind 0
 * is the report submission, which shows a toast and closes the page, and any other kind loads the
 * list of report reasons. Both kinds show the loading indicator before the request and hide it
 * after. On failure, both kinds log and return false.
 */
package com.prilalia.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;
import toast.ToastUtil;

/**
 * 举报页（Report）的请求回调：kind 0 为提交举报，其他为加载举报原因列表。
 */
public final class ReportRequestCallback extends RequestCallback {
    public final int kind;
    public final ReportActivity activity;

    public ReportRequestCallback(ReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onBefore() {
        
        switch (kind) {
            case 0:
        activity.views.progressView.showLoading();
        return;
            default:
        activity.views.progressView.showLoading();
        } 
    }

    @Override
    public final void onAfter() {
        
        switch (kind) {
            case 0:
        activity.views.progressView.hideLoading();
        return;
            default:
        activity.views.progressView.hideLoading();
        } 
    }

    @Override
    public final void onSuccess(Call call, List callBackList) {
        ReportActivity activity = this.activity;
        
        switch (kind) {
            case 0:
        ToastUtil.show("举报成功");
        activity.finish();
        return;
            default:
        // The reply list is stored as typeIds and, on the first load, also becomes the adapter's
        // items, so both refer to the same list object.
        activity.typeIds = callBackList;
        RecyclerView.Adapter taskAdapter = activity.config;
        // The first load creates the adapter with type 3, preselects position 0 and attaches it to
        // the recycler; later loads only call notifyDataSetChanged on the existing adapter.
        if (taskAdapter == null) {
            MultiTypeAdapter2 newAdapter = new MultiTypeAdapter2(3);
            newAdapter.items = callBackList;
            activity.config = newAdapter;
            newAdapter.selectedPosition = 0;
            // Item clicks go to a ReportClickListener of kind 0 on this activity.
            newAdapter.listener = new ReportClickListener(activity, 0);
            activity.views.typeRecycler.setAdapter(newAdapter);
        } else {
            taskAdapter.notifyDataSetChanged();
        }
        } 
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        BaseActivity activity = this.activity;
        
        switch (kind) {
            case 0:
        int i = ReportActivity.DEFAULT_TYPE;
        activity.log_w("onFailure");
        return false;
            default:
        int j = ReportActivity.DEFAULT_TYPE;
        activity.log_w("onFailure");
        } 
        return false;
    }
}
