package net.rallaro;

import dp.AsyncTrigger;

/**
 * 触发时取消调用
 */
public final class CallCanceler extends AsyncTrigger {
    /**
     * Init.
     *
     * @param call 要取消的调用
     */
    public CallCanceler(CipherSuite call) {
        this.call = call;
    }

    /**
     * Runs when the trigger fires and cancels the call given to the constructor.
     */
    @Override
    public void onTriggered() {
        this.call.cancel();
    }

    /**
     * 要取消的调用
     */
    public final CipherSuite call;
}
