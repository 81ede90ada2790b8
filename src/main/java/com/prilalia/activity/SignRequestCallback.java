/*
 * Handles the two sign-in requests of the task square page. Kind 0 receives the sign-in list: it
 * completes thumbnail URLs, finds today's entry, counts signed days, sets the sign button and
 * refreshes the list, or hides the sign header and layout when isListNull reports the list. Any
 * other kind receives the sign-in result, shows a reminder dialog, posts two bus events and
 * requests the list again with a kind 0 callback. Only the sign-in request shows the loading
 * indicator, and failures of both kinds return false with nothing else done.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import app.bus.TagBus;
import app.callback.TaskRunnable;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import config.AppConfig;
import app.dialog.SignRemindDialog;

import java.util.List;

import app.network.ApiClient;
import app.network.RequestCallback;
import retrofit2.Call;

/**
 * 任务广场（TaskSquare）的签到请求回调：kind 0 为签到列表，其他为签到。
 */
public final class SignRequestCallback extends RequestCallback {
    public final int kind;
    public final TaskSquareActivity activity;

    public SignRequestCallback(TaskSquareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onBefore() {
        switch (kind) {
            case 0:
        return;
            default:
        activity.binding.progressView.showLoading();
        
        } 
    }

    @Override
    public final void onAfter() {
        switch (kind) {
            case 0:
        return;
            default:
        activity.binding.progressView.hideLoading();
        
        } 
    }

    @Override
    public final void onSuccess(Call call, List callBackList) {
        TaskSquareActivity activity = this.activity;
        switch (kind) {
            case 0: {
        // 签到列表
        activity.items = callBackList;
        if (!activity.isListNull(callBackList)) {
            // signedToday ends up matching the last item flagged as today, and stays 0 if no item
            // is.
            int signedToday = 0;
            int signedCount = 0;
            int index = 0;
            // 补全缩略图地址，定位今天的签到项并统计已签到天数
            for (SignItem item : (List<SignItem>) activity.items) {
                String thumb = item.getThumb();
                // Relative thumbnail paths get the configured prefix in front; paths that already
                // start with "http" are kept as they are.
                if (!thumb.startsWith("http")) {
                    item.setThumb(AppConfig.ossUrlPrefix + thumb);
                }
                // columnCount marks today's position: the index of today's item when it is not yet
                // signed, and one past it when it is. For example, today at index 2 gives 2 if
                // unsigned and 3 if signed. It keeps its old value when no item is today.
                if (item.getToday() == 1) {
                    if (item.getSigned() == 0) {
                        activity.columnCount = index;
                        signedToday = 0;
                    } else {
                        activity.columnCount = index + 1;
                        signedToday = 1;
                    }
                }
                if (item.getSigned() == 1) {
                    signedCount++;
                }
                index++;
            }
            // Once today is signed, the button gets the other image and stops accepting clicks.
            if (signedToday != 0) {
                ((ImageView) activity.binding.signButton).setImageResource(2131232796);
                ((ImageView) activity.binding.signButton).setClickable(false);
            } else {
                ((ImageView) activity.binding.signButton).setImageResource(2131232795);
                ((ImageView) activity.binding.signButton).setClickable(true);
            }
            MultiTypeAdapter2 taskAdapter = activity.taskAdapter;
            // The first list creates a type-5 adapter that reports to the activity; later lists
            // replace its items and selection and then redraw.
            if (taskAdapter == null) {
                List items = activity.items;
                MultiTypeAdapter2 newAdapter = new MultiTypeAdapter2(5);
                newAdapter.listener = activity;
                newAdapter.items = items;
                activity.taskAdapter = newAdapter;
                newAdapter.selectedPosition = activity.columnCount;
                activity.binding.recyclerView.setAdapter(newAdapter);
            } else {
                taskAdapter.items = activity.items;
                taskAdapter.selectedPosition = activity.columnCount;
                taskAdapter.notifyDataSetChanged();
            }
            ((TextView) activity.binding.signedDaysText).setText(String.valueOf(signedCount));
            // After 200 ms a TaskRunnable of kind 24 runs on the activity.
            activity.binding.recyclerView.postDelayed(new TaskRunnable(activity, 24), 200L);
        } else {
            ((ImageView) activity.binding.headerImage).setVisibility(View.GONE);
            ((ConstraintLayout) activity.binding.signLayout).setVisibility(View.GONE);
        }
        return;
            }
            default: {
        // 签到成功后重新拉取签到列表
        SignItem item = (SignItem) callBackList.get(0);
        if (item != null) {
            TempDataUtil.instance().signItem = item;
            SignRemindDialog signDialog = new SignRemindDialog();
            signDialog.show(activity.getSupportFragmentManager(), "SignSucDialogFragment");
            
            // Each bus event uses the same string as both its tag and its payload.
            TagBus.getInstance().post("event_reget_free_vouchers", "event_reget_free_vouchers");
            TagBus.getInstance().post("event_sign_ok", "event_sign_ok");
        }
        int defaultCode = TaskSquareActivity.DEFAULT_CODE;
        Call call3 = (Call) ApiClient.api.getService().getSignList("");
        activity.getDataFromServer(call3, new SignRequestCallback(activity, 0));
            }
        } 
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        
        switch (kind) {
            case 0:
        return false;
            default:
        return false;
        } 
    }
}
