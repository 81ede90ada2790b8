/*
 * Receives the result of the message-expansion update that BlurInfoHideTask starts. A failure is
 * only logged with the error's message. On success, IMCenter refreshes the task's activity
 * message, so the view picks up the new expansion.
 */
package com.prilalia.activity;

import android.util.Log;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;

public final class ExpansionUpdateCallback extends RongIMClient.OperationCallback {
    public final BlurInfoHideTask task;

    public ExpansionUpdateCallback(BlurInfoHideTask blurInfoHideTask) {
        this.task = blurInfoHideTask;
    }

    @Override // io.rong.imlib.RongIMClient.OperationCallback
    public final void onError(RongIMClient.ErrorCode errorCode) {
        String message = errorCode.getMessage();
        Log.w("mlp", "updateMessageExpansion  onError=" + message);
    }

    @Override // io.rong.imlib.RongIMClient.OperationCallback
    public final void onSuccess() {
        IMCenter.getInstance().refreshMessage(this.task.activity.uiMessage.getMessage());
    }
}
