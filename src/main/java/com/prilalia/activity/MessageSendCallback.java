/*
 * A RongIM send callback whose attached, success and error methods all do nothing, for sends whose
 * outcome needs no handling.
 */
package com.prilalia.activity;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public final class MessageSendCallback implements IRongCallback.ISendMessageCallback {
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
