package stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open activities (BaseActivity adds itself in onCreate and leaves in onDestroy). */
public class ActivityStack {
    public static List<Activity> activityStack;

    /** The newest open activity, or null. */
    public static Activity currentActivity() {
        return activityStack == null || activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /** The newest open activity of that class, or null. */
    public static Activity findActivity(Class<?> cls) {
        if (activityStack == null) {
            return null;
        }
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public static void finishActivitiesOf(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity except those named MainActivity. */
    public static void finishAllExceptMain() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!"MainActivity".equals(activity.getClass().getSimpleName())) {
                activity.finish();
            }
        }
    }
}
