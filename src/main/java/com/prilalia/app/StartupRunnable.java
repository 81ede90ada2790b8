/*
 * Runs one of three deferred jobs chosen by type, and target's class must match that type. Type 0
 * makes the bridge's activity send user info. Type 1 initializes Umeng with a channel name derived
 * from a String target. Any other type starts call setup through CallPlusManager2 for a
 * CallEventListener target.
 */
package com.prilalia.app;

import app.data.ByteTable;
import com.dx.prilalia.callplus.CallPlusManager2;
import com.umeng.commonsdk.UMConfigure;

public final class StartupRunnable implements Runnable {
    public final int type;
    public final Object target;

    public StartupRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((WebJsBridge) this.target).activity.sendUserInfo();
                return;
            case 1:
                String channelName = ByteTable.getChannelName((String) this.target);
                UMConfigure.init(MyApplication.appContext, "YOUR_UMENG_APP_KEY", channelName, 1, "");
                return;
            default:
                ((CallEventListener) this.target).application.getClass();
                CallPlusManager2.getInstance().initCall();
                return;
        }
    }
}
