/*
 * Logs the soft keyboard's apparent height on each global layout pass of the chat screen's root
 * view.
 */
package app.callback;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dx.prilalia.activity.test.TestChatActivity;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TestChatActivity activity;
    public final View rootView;

    public KeyboardLayoutListener(TestChatActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        // Detect keyboard visibility
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootView.getHeight();
        // Height of the root view lying below the visible window frame. A root height of 2000 with
        // rect.bottom 1200 gives 800, which is logged; gaps of 100 pixels or less are not.
        int keypadHeight = screenHeight - rect.bottom;

        if (keypadHeight > 100) { // Keyboard might be visible
            String logStr = "GlobalLayout - Keyboard visible, height: " + keypadHeight;
            int logCode = TestChatActivity.DEFAULT_VALUE;
            activity.log_w(logStr);

        }
    }
}
