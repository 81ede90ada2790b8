/*
 * Callback for inserting a received call-summary message into a local conversation; onSuccess only
 * casts its result to Message and onError takes no action.
 */
package com.dx.prilalia.callplus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 插入来电摘要消息的回调。
 */
public final class IncomingMessageCallback extends RongIMClient.ResultCallback {

    @Override
    public final void onSuccess(Object msg) {
        Message message = (Message) msg;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
    }
}
