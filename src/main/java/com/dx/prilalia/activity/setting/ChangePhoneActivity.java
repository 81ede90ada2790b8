package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.TitleBarBinding2;
import app.holder.TypedHolder;
import app.callback.ActivityClickListener;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

/**
 * Change-phone screen with a next button and a submit button under a title bar.
 */
public class ChangePhoneActivity extends BaseActivity {
    public TypedHolder binding;
    public static final int DEFAULT_VALUE = 0;
    public static Activity ChangePhoneActivity_getActivityG(ChangePhoneActivity ChangePhoneActivity) {
        return ChangePhoneActivity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout name act_chang_ephone is used exactly as it appears in resources.
        View rootView = getLayoutInflater().inflate(R.layout.act_chang_ephone, null, false);
        // viewId is set before each lookup so the throw at the end names the first missing view.
        int viewId = R.id.next_text;
        Button nextButton = (Button) AppUtils2.findViewByIdRecursive(R.id.next_text, rootView);
        if (nextButton != null) {
            viewId = R.id.submit_text;
            // submit_text must exist even though the holder does not keep it.
            Button submitButton = (Button) AppUtils2.findViewByIdRecursive(R.id.submit_text, rootView);
            if (submitButton != null) {
                viewId = R.id.title_bar;
                View titleBarView = AppUtils2.findViewByIdRecursive(R.id.title_bar, rootView);
                if (titleBarView != null) {
                    // The holder keeps the root, the next_text nextButton as payload, and the bound
                    // title bar as extra.
                    this.binding = new TypedHolder((ConstraintLayout) rootView, nextButton, TitleBarBinding2.bind(titleBarView), 15);
                    // Listeners are attached only after the content view is set. payload is the
                    // next_text nextButton and gets SettingClickListener index 2.
                    setContentView(rootView);
                    ((TitleBarBinding2) this.binding.extra).backIcon.setOnClickListener(new ActivityClickListener(this, 27));
                    ((TitleBarBinding2) this.binding.extra).titleView.setText("更换手机号");
                    ((Button) this.binding.payload).setOnClickListener(new SettingClickListener(this, 2));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
