/*
 * Shows a dialog-style screen for a user whose account cancellation request is pending, and asks
 * whether to withdraw that request. onCreate takes the user from a one-shot TempDataUtil slot and
 * closes at once if none was set. Otherwise it fills the title, a message with the submission
 * time, and the two buttons, then attaches their listeners.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.callback.ClickActionListener;
import ui.click.ClickDispatcher;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.User;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import com.prilalia.app.R;

public class UnsubscribeDialogActivity extends BaseActivity {
    public final static int defaultCode = 0;

    public User user;
    public ProgressView progressView;
    public View closeView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait orientation is requested on every SDK level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // This is a one-shot handoff: the slot is cleared at once, so callers must set the user
        // before every launch; a second onCreate of this activity (made again) finds null and
        // closes.
        this.user = TempDataUtil.instance().user;
        TempDataUtil.instance().user = null;
        if (this.user == null) {
            finish();
            return;
        }
        // The time is read before the layout is set and is shown as is inside the message.
        String unsubscribeTime = this.user.getUnsubscribe_time();
        setContentView(2131493039);
        TextView titleView = findViewById(R.id.title);
        titleView.setText("账号注销中");
        TextView timeView = findViewById(2131297582);
        timeView.setText("该账号于" + unsubscribeTime + "己成功提交注销申请，是否撤销注销申请？");
        TextView cancelButton = findViewById(2131296610);
        cancelButton.setText("取消");
        cancelButton.setTextColor(-7565935);
        TextView submitButton = findViewById(2131296611);
        submitButton.setText("确定");
        submitButton.setTextColor(-1488618);
        // The loading view and close view are kept in fields; onCreate does not use them further.
        progressView = findViewById(2131297917);
        closeView = findViewById(2131296875);
        // Cancel gets a ClickActionListener with selector 3, and confirm gets a ClickDispatcher
        // bound to this activity with selector 26.
        cancelButton.setOnClickListener(new ClickActionListener(3));
        submitButton.setOnClickListener(new ClickDispatcher(this, 26));
    }

    public static Activity getActivityContext(UnsubscribeDialogActivity unsubscribeDialogActivity) {
        return unsubscribeDialogActivity.mContext;
    }

    @Override
    public final boolean onKeyBack() {
        return true;
    }
}
