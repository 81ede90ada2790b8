/*
 * Builds the account and security screen from act_account_sec. onCreate finds five required views
 * and throws a NullPointerException naming the first missing one. Otherwise it wraps them in a
 * MultiTaskHelper, sets the title and click listeners, shows the user's masked mobile number, and
 * subscribes to event_change_mobile through mRxManager. The two static accessors expose the
 * inherited mContext.
 */
package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.TitleBarBinding2;
import app.pay.MultiTaskHelper;
import app.callback.ActivityClickListener;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

public class AccountSecActivity extends BaseActivity {

    /**
     * Set only after all lookups succeed. The code reads holder as the title bar binding, and api,
     * target and buffer as the two rows and the number text.
     */
    public MultiTaskHelper binding;
    public static final int DEFAULT_VALUE = 0;
    public static Activity AccountSecActivity_getActivityG(AccountSecActivity accountSecActivity) {
        return accountSecActivity.mContext;
    }

    public static Activity AccountSecActivity_getActivityH(AccountSecActivity accountSecActivity) {
        return accountSecActivity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_account_sec, null, false);
        // viewId is set before each lookup so the final throw names the first missing view.
        int viewId = R.id.api;
        RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.api, rootView);
        if (relativeLayout != null) {
            viewId = R.id.target;
            RelativeLayout relativeLayout2 = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.target, rootView);
            if (relativeLayout2 != null) {
                viewId = R.id.buffer;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(R.id.buffer, rootView);
                if (textView != null) {
                    viewId = R.id.image;
                    ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(R.id.image, rootView);
                    if (imageView != null) {
                        viewId = R.id.title_bar;
                        View titleBarView = AppUtils2.findViewByIdRecursive(R.id.title_bar, rootView);
                        if (titleBarView != null) {
                            this.binding = new MultiTaskHelper((ConstraintLayout) rootView, relativeLayout, relativeLayout2, textView, TitleBarBinding2.bind(titleBarView), 23);
                            // Listeners attach after setContentView. The back icon is set twice;
                            // because a view holds one click listener, the later
                            // AccountSecClickListener 0 replaces ActivityClickListener 24.
                            setContentView(rootView);
                            ((TitleBarBinding2) this.binding.holder).backIcon.setOnClickListener(new ActivityClickListener(this, 24));
                            ((TitleBarBinding2) this.binding.holder).titleView.setText("账号与安全");
                            ((TitleBarBinding2) this.binding.holder).backIcon.setOnClickListener(new AccountSecClickListener(this, 0));
                            ((RelativeLayout) this.binding.api).setOnClickListener(new AccountSecClickListener(this, 1));
                            ((RelativeLayout) this.binding.target).setOnClickListener(new AccountSecClickListener(this, 2));
                            // getMobile must return at least three characters, or substring throws
                            // before the number is shown. The text starts with those three digits
                            // and four asterisks, and appendSubstring receives 7 and the full
                            // number to finish it.
                            String mobile2 = getUser_2().getMobile();
                            ((TextView) this.binding.buffer).setText(CallUtils2.appendSubstring(7, mobile2, new StringBuilder().append(mobile2.substring(0, 3)).append("****")));
                            // Registers SettingCallback 0 for event_change_mobile on mRxManager,
                            // after the number has first been shown.
                            this.mRxManager.on("event_change_mobile", new SettingCallback(AccountSecActivity.this, 0));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; viewId then holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

}
