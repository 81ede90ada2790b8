/*
 * Delayed task that CallManager posts on its handler: mode 0 calls the next matcher, and any other
 * mode refetches the matcher list for the manager's user id and hearted flag, passing a fixed 1.
 */
package com.dx.prilalia.callplus;

import com.prilalia.app.MyApplication;

public final class CallTaskRunnable implements Runnable {
    public final CallManager callManager;

    public CallTaskRunnable(CallManager manager, int mode) {
        this.mode=mode;
        callManager = manager;
    }

    public final int mode;
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                callManager.sendCallRequest();
                break;
            default:
                MyApplication.getInstance().get_matchers(callManager.userId, 1, callManager.isHearted);
                break;
        }
    }
}
