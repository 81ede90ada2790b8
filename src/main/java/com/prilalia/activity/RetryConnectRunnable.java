/*
 * Runs a delayed reconnect: when posted, it calls connectRongIM on the main activity held by the
 * connect callback that scheduled it.
 */
package com.prilalia.activity;

/**
 * 融云连接失败后延迟重连。
 */
public final class RetryConnectRunnable implements Runnable {
    public final RongConnectCallback callback;

    public RetryConnectRunnable(RongConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.connectRongIM();
    }
}
