/*
 * Send callback for the Rong IM client whose three hooks do nothing, for sends where the caller
 * does not react to attachment, success or failure.
 */
package com.prilalia.activity;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public final class EmptySendMessageCallback implements IRongCallback.ISendMessageCallback {

    @Override // io.rong.imlib.IRongCallback.ISendMessageCallback
    public final void onAttached(Message message) {
    }

    @Override // io.rong.imlib.IRongCallback.ISendMessageCallback
    public final void onError(Message message, RongIMClient.ErrorCode errorCode) {
    }

    @Override // io.rong.imlib.IRongCallback.ISendMessageCallback
    public final void onSuccess(Message message) {
    }
}
