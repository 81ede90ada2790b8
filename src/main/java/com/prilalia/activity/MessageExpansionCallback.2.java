package com.prilalia.activity;

import android.util.Log;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;

/**
 * On a successful expansion update, redraws that message in the IM UI. Errors are only logged.
 */
public final class MessageExpansionCallback extends RongIMClient.OperationCallback {

    public final BlurVideoStartRunnable holder;

    public MessageExpansionCallback(BlurVideoStartRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Log.w("mlp", "updateMessageExpansion  onError=" + errorCode.getMessage());
    }

    @Override
    public final void onSuccess() {
        IMCenter.getInstance().refreshMessage(holder.activity.uiMessage.getMessage());
    }
}
