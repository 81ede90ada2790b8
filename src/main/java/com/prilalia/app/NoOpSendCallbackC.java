/*
 * Implements the Rong send-message callback with empty attach, error and success bodies. It can be
 * passed wherever a send call requires a callback object but no follow-up is wanted.
 */
package com.prilalia.app;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/* Send callback that ignores every result. */
public final class NoOpSendCallbackC implements IRongCallback.ISendMessageCallback {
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
