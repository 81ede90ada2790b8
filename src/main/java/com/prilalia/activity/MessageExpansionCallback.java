package com.prilalia.activity;

import android.util.Log;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;

/**
 * On a successful expansion update, redraws that message in the IM UI (of the flash image's or the
 * flash video's screen). Errors are only logged.
 */
public final class MessageExpansionCallback extends RongIMClient.OperationCallback {
    public final BlurImgLoadTask task;
    public final BlurVideoStartRunnable holder;

    public MessageExpansionCallback(BlurImgLoadTask task) {
        this.task = task;
        this.holder = null;
    }

    public MessageExpansionCallback(BlurVideoStartRunnable holder) {
        this.task = null;
        this.holder = holder;
    }

    @Override
    public final void onSuccess() {
        // On success, the activity's current UI message is refreshed; errors are only logged with
        // their message.
        IMCenter.getInstance().refreshMessage(task != null ? this.task.activity.uiMessage.getMessage() : holder.activity.uiMessage.getMessage());
    }

    @Override
    public final void onError(RongIMClient.ErrorCode code) {
        Log.w("mlp","updateMessageExpansion  onError=" + code.getMessage());
    }
}
