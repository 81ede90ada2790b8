/*
 * Cancels the held OkHttp call when the okio AsyncTimeout it extends expires before exit is
 * called.
 */
package net.rallaro;

import okhttp3.Call;
import okio.AsyncTimeout;

/**
 * 触发时取消调用
 */
public final class CallCanceler extends AsyncTimeout {
    /**
     * Init.
     *
     * @param call 要取消的调用
     */
    public CallCanceler(Call call) {
        this.call = call;
    }

    @Override
    protected void timedOut() {
        this.call.cancel();
    }

    /**
     * 要取消的调用
     */
    public final Call call;
}
