package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Upload folders of the app's log files: one per day (yyyyMMdd); the soft keyboard's visibility. */
public class KeyboardUtil {
    public static String logFolder() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Tells the listener each time the soft keyboard opens or closes in the activity: the keyboard
     * counts as open while it hides more than 15% of the content view.
     */
    public static void registerKeyboardListener(Activity activity, KeyboardVisibilityListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean open;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                boolean nowOpen = height - visible.bottom > height * 0.15;
                if (nowOpen != open) {
                    open = nowOpen;
                    listener.onVisibilityChanged(nowOpen);
                }
            }
        });
    }
}
