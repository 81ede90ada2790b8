package com.prilalia.activity;

import android.util.Log;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;

public final class MessageExpansionCallback extends RongIMClient.OperationCallback {
    public final BlurImgLoadTask task;

    public MessageExpansionCallback(BlurImgLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess() {
        // On success, the activity's current UI message is refreshed; errors are only logged with
        // their message.
        IMCenter.getInstance().refreshMessage(this.task.activity.uiMessage.getMessage());
    }

    @Override
    public final void onError(RongIMClient.ErrorCode code) {
        Log.w("mlp","updateMessageExpansion  onError=" + code.getMessage());
    }
}
