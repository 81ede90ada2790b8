package cn.rongcloud.calllib.impl;

import android.os.Handler;

import cn.rongcloud.calllib.api.callback.IRCCallRecordEventListener;

/* Stand-in for the RongCloud CallLib class of this name (the SDK is not served): hands record events
 * to the app's listener on the callback thread. */
public final class CallRecordEventListenerImpl extends IRCCallRecordEventListener {
    private final Handler mCallbackHandler;
    private volatile IRCCallRecordEventListener mListener;

    public CallRecordEventListenerImpl(Handler callbackHandler) {
        mCallbackHandler = callbackHandler;
    }

    public void setCallRecordEventListener(IRCCallRecordEventListener listener) {
        mListener = listener;
    }

    @Override
    public void onCallRecordReadStatus(final String callId, final String messageUId) {
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                IRCCallRecordEventListener listener = mListener;
                if (listener != null) {
                    listener.onCallRecordReadStatus(callId, messageUId);
                }
            }
        });
    }
}
