/*
 * Detects when the application moves to the foreground or background by counting started
 * activities. onActivityStarted and onActivityStopped share the activityCount field on
 * MyApplication. When the count leaves zero, value 1 is posted on the "event_app_foreground" bus
 * tag and a delayed task is scheduled. When a stop brings the count back to zero, 0 is posted on
 * the same tag. The other lifecycle hooks do nothing.
 */
package com.prilalia.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import app.bus.TagBus;
import app.geometry.TaskRunnable;
import com.dx.prilalia.util.AppLogger;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MyApplication app;

    public AppLifecycleCallbacks(MyApplication myApplication) {
        this.app = myApplication;
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        MyApplication myApplication = this.app;
        if (myApplication.activityCount == 0) {
            // First started activity: the app came to the foreground
            TagBus.getInstance().post(1, "event_app_foreground");
            // The handler is created on the first foreground transition. new Handler() binds to
            // the calling thread's looper, and lifecycle callbacks arrive on the main thread.
            if (myApplication.mainHandler == null) {
                myApplication.mainHandler = new Handler();
            }
            // Posts a TaskRunnable of kind 4, carrying this callback and the started activity, to
            // run 150 ms later.
            myApplication.mainHandler.postDelayed(new TaskRunnable(4, this, activity, false), 150L);
        }
        // The count rises only after the zero check, so only the first start triggers the
        // foreground branch.
        myApplication.activityCount++;
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        MyApplication myApplication = this.app;
        int i = myApplication.activityCount;
        // The guard keeps the count from going negative when a stop has no matching start. A count
        // already at zero still re-posts the background event below.
        if (i > 0) {
            myApplication.activityCount = i - 1;
        }
        if (myApplication.activityCount == 0) {
            TagBus.getInstance().post(0, "event_app_foreground");
            AppLogger.d("MyApplication onActivityStopped");
        }
    }
}
