/*
 * Send callback that ignores attach, success and error alike.
 */
package com.dx.prilalia.callplus;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public final class NoOpSendCallback implements IRongCallback.ISendMessageCallback {
    @Override
    public final void onAttached(Message message) {
    }
    @Override
    public final void onSuccess(Message message) {
    }
    @Override
    public final void onError(Message message, RongIMClient.ErrorCode errorCode) {
    }
}
