/*
 * Relays call-duration ticks to a listener that is set later, running each one on a dedicated
 * HandlerThread started in the constructor, so the listener never runs on the caller's thread.
 * onDuration posts a task only while both the handler and a listener exist, and the task reads the
 * listener again when it runs, so a listener cleared after posting receives nothing. release()
 * stops the looper and drops the handler, and after that onDuration posts nothing.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;
import android.os.HandlerThread;

import cn.rongcloud.calllib.api.callback.RCCallDurationListener;

public final class CallDurationListenerWrapper extends RCCallDurationListener {

    private RCCallDurationListener mCallDurationListener;

    private HandlerThread mCallBackHandlerThread;
    private Handler mCallbackHandler;

    public CallDurationListenerWrapper() {
        mCallBackHandlerThread = new HandlerThread("CallDurationCallbackThread");
        mCallBackHandlerThread.start();
        mCallbackHandler = new Handler(mCallBackHandlerThread.getLooper());
    }

    /**
     * 在回调线程上执行，仅当已设置监听器时
     *
     * @param runnable {@link Runnable} maybe callback result.
     */
    private void postCallback(Runnable runnable) {
        if (mCallbackHandler != null && mCallDurationListener != null) {
            mCallbackHandler.post(runnable);
        }
    }

    @Override
    public void onDuration(final long duration) {

        postCallback(new Runnable() {
            @Override
            public void run() {
                // The listener is read once into a local so that a concurrent
                // setCallDurationListener(null) between the check and the call cannot cause a null
                // dereference.
                RCCallDurationListener listener = mCallDurationListener;
                if (listener == null) {
                    return;
                }
                listener.onDuration(duration);
            }
        });
    }

    public void release() {
        if (mCallBackHandlerThread != null) {
            mCallBackHandlerThread.getLooper().quit();
        }
        mCallBackHandlerThread = null;
        if (mCallbackHandler != null) {
            mCallbackHandler.getLooper().quit();
        }
        mCallbackHandler = null;
    }

    public void setCallDurationListener(RCCallDurationListener listener) {
        this.mCallDurationListener = listener;
    }
}
