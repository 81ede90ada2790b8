/*
 * Shows a notice screen with two buttons. The back key is reported as handled, the orientation is
 * locked to portrait except on API 26, and the texts and colors are set in code. The negative
 * button gets ClickActionListener(2) and the positive one a ClickDispatcher with action 25.
 * Finally, clearUser and clearMyInfo are called on the application context.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilalia.app.BaseActivity;

import com.prilalia.app.R;

import ui.click.ClickDispatcher;
import app.callback.ClickActionListener;

public class OffLineDialogActivity extends BaseActivity {
    public View divider;

    // Gives helper classes access to the activity's context.
    public static Activity getActivityContext(OffLineDialogActivity activity) {
        return activity.mContext;
    }

    @Override
    public final boolean onKeyBack() {
        // Always returns true, which is the value BaseActivity's back-key handling receives from
        // this screen.
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Portrait is skipped on API 26, where a translucent or floating
        // activity that requests a fixed orientation throws IllegalStateException.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(2131492989);
        ((TextView) findViewById(R.id.title)).setText("下线通知");
        ((TextView) findViewById(2131297582))
                .setText("您的账号在另一设备登录，您已被强制下线。");
        TextView negativeButton = (TextView) findViewById(2131296610);
        negativeButton.setText("退出");
        negativeButton.setTextColor(-7565935);
        TextView positiveButton = (TextView) findViewById(2131296611);
        positiveButton.setText("重新登录");
        positiveButton.setTextColor(-1488618);
        // Kept in a public field, though onCreate itself does nothing more with it.
        divider = findViewById(2131296875);
        negativeButton.setOnClickListener(new ClickActionListener(2));

        final int action = 25;
        // The dispatcher gets this activity plus the action code, unlike the negative button's
        // listener, which gets only a number.
        positiveButton.setOnClickListener(new ClickDispatcher(this, action));

        // Both calls run during onCreate, so the stored data is cleared as soon as the notice
        // appears, before and regardless of which button is pressed.
        getApplicationContext().clearUser();
        getApplicationContext().clearMyInfo();
    }
}
