// Stand-in for RongCloud IMKit's KeyboardHeightProvider (not served here): watches the activity's
// visible frame and tells the observer the keyboard's height when it changes.
package io.rong.imkit.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightProvider {
    private final Activity activity;
    private KeyboardHeightObserver observer;
    private int lastHeight = -1;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::measure;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    public void start() {
        if (activity == null) return;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stop() {
        if (activity == null) return;
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private void measure() {
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int height = Math.max(0, root.getHeight() - frame.bottom);
        if (height == lastHeight || observer == null) return;
        lastHeight = height;
        observer.onKeyboardHeightChanged(activity.getResources().getConfiguration().orientation, height > 0, height);
    }
}
