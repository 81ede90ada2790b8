/*
 * Handles taps on the task square page: kind 0 closes the page, and any other kind sends the
 * sign-in request.
 */
package com.prilalia.activity;

import android.view.View;

import app.network.ApiClient;

import retrofit2.Call;

/**
 * 任务广场（TaskSquare）点击监听器：返回或签到。
 */
public final class TaskSquareClickListener implements View.OnClickListener {
    public final int kind;
    public final TaskSquareActivity activity;

    public TaskSquareClickListener(TaskSquareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TaskSquareActivity activity = this.activity;
        
        switch (kind) {
            case 0: {
        int defaultCode = TaskSquareActivity.DEFAULT_CODE;
        activity.finish();
        return;
            }
            default: {
        int defaultCode = TaskSquareActivity.DEFAULT_CODE;
        // The reply goes to a SignRequestCallback of kind 1, which shows the loading indicator,
        // opens the reminder dialog and reloads the sign-in list.
        Call call = (Call) ApiClient.api.getService().signIn("");
        activity.getDataFromServer(call, new SignRequestCallback(activity, 1));
            }
        } 
    }
}
