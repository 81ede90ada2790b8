/*
 * Runs one deferred job on the shared MyApplication, chosen by the kind given at construction.
 * Kind 0 opens the call screen for an incoming call from its float, 1 shows the incoming call, 2
 * ticks the call timer, 3 starts the IM client, 5 starts statistics and 4 greets the next queued
 * user. Any other kind records single-process mode when the ipc process is absent.
 */
package com.prilalia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import app.ui4.AppUtils;

import com.dx.prilalia.callplus.CallMainActivity;

public final class DelayedAppTask implements Runnable {
    public final int kind;
    public final MyApplication application;

    @Override
    public void run() {
        int kind = this.kind;
        MyApplication app = this.application;
        switch (kind) {
            case 0:
                // The call screen starts from the top activity when one exists, else from the
                // application with FLAG_ACTIVITY_NEW_TASK. The incoming overlay is then removed
                // and floatType is reset to 0.
                Intent intent = new Intent(MyApplication.appContext, CallMainActivity.class);
                intent.putExtra("incoming_call", true);
                intent.putExtra("from_float", true);
                Activity topAct = AppUtils.getTopActivity();
                if (topAct == null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.startActivity(intent);
                } else {
                    topAct.startActivity(intent);
                }
                if (app.incomingFloatView != null) {
                    ((WindowManager) app.getSystemService("window")).removeViewImmediate(app.incomingFloatView);
                    app.incomingFloatView = null;
                }
                app.floatType = 0;
                return;
            case 1:
                app.showIncomingCall2();
                return;
            case 2:
                Context context = MyApplication.appContext;
                app.updateCallTimer();
                // hideFloatRunnable is reposted one second after each timer update.
                app.callFloatHandler.postDelayed(app.hideFloatRunnable, 1000L);
                return;
            case 3:
                app.initRongIM();
                return;
            case 5:
                app.startUpStatistics();
                return;
            default:
                boolean hasMore = true;
                if (kind != 4) {
                    // When the named ipc process is not running, rong_use_singleProcess is written
                    // as true with commit(), which saves synchronously. If the process is running,
                    // nothing changes.
                    boolean isRun = app.isProcessRunning("com.dx.prilalia:ipc");
                    if (!isRun) {
                        app.getClass();
                        MyApplication.appContext.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean("rong_use_singleProcess", true).commit();

                        return;
                    }
                    return;
                }
                // greet the queued users one at a time, 100 ms apart
                int size = app.helloTargetIds.size();
                // Trace with three ids and helloIndex 0: ids 0, 1 and 2 are greeted on three runs,
                // and the run that moves the index to 3 posts nothing. If the index has already
                // passed the list, it still advances, but nothing is greeted or reposted.
                int i = app.helloIndex;
                if (i < size) {
                    app.sayHello(app.helloTargetIds.get(i), false);
                }
                int next = i + 1;
                app.helloIndex = next;
                if (next >= size) {
                    hasMore = false;
                }
                if (hasMore) {
                    app.uiHandler.postDelayed(app.sayHelloRunnable, 100L);
                    return;
                }
                return;
        }
    }

    public DelayedAppTask(MyApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }
}
