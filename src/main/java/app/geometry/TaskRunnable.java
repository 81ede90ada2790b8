package app.geometry;

import android.os.Process;

import app.bus.TagBus;

import com.prilalia.app.AppLifecycleCallbacks;
import com.prilalia.app.DelayedAppTask;
import com.prilalia.app.MyApplication;

/**
 * A posted task whose kind picks what it does with target and payload:
 * 4 = the app came back to the foreground (target the AppLifecycleCallbacks, payload the started
 * activity): an incoming-call float still showing (floatType 1) becomes the call screen;
 * 11 = a Glide worker thread's body (payload the runnable), run at background priority;
 * 19 = a call ended (target the TagBus, payload the CallEndEvent): posted as event_call_plus_end on
 * the main thread.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4: {
                MyApplication app = ((AppLifecycleCallbacks) this.target).app;
                if (app.floatType == 1 && app.incomingFloatView != null) {
                    new DelayedAppTask(app, 0).run();
                }
                return;
            }
            case 11:
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
                ((Runnable) this.payload).run();
                return;
            case 19:
                ((TagBus) this.target).post(this.payload, "event_call_plus_end");
                return;
            default:
                return;
        }
    }
}
