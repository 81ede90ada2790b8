/*
 * Click handler for TestChatActivity: mode 0 finishes the activity, and any other mode shows the
 * soft keyboard through the activity's static helper.
 */
package app.callback;

import android.view.View;

import com.dx.prilalia.activity.test.TestChatActivity;

public final class TestChatClickListener implements View.OnClickListener {
    public final int mode;
    public final TestChatActivity activity;

    public TestChatClickListener(TestChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                TestChatActivity.showKeyboard(this.activity);
        }
    }
}
