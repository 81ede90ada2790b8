/*
 * Shows a warning screen with text from the "message" intent extra and two buttons, each given its
 * own CallWarnStopClickListener with mode 0 or 1. onCreate checks that every required view exists,
 * builds a ViewHelper binding, then sets the text and wires the buttons; a missing view ends in an
 * exception naming its id. onKeyBack returns true, so back presses are reported as handled.
 * getContextActivity is a static accessor that returns the activity's mContext.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilalia.app.BaseActivity;

import app.ui.ViewHelper;
import views.ViewFinder;

public class CallWarnStopActivity extends BaseActivity {

    /**
     * Built in onCreate; its host, holder and source fields are cast to TextView for the message
     * text and the two button listeners.
     */
    public ViewHelper binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492912, null, false);
        int missingId;
        // 查找布局中的必需控件,缺少时抛出异常
        lookup:
        {
            // The first two views are only checked for presence and are not kept.
            missingId = 2131298525;
            if ((ImageView) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131298535;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131298537;
            TextView messageText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (messageText == null) {
                break lookup;
            }
            missingId = 2131298538;
            View firstLine = ViewFinder.findChildViewById(missingId, view);
            if (firstLine == null) {
                break lookup;
            }
            missingId = 2131298539;
            TextView firstButton = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (firstButton == null) {
                break lookup;
            }
            missingId = 2131298540;
            View secondLine = ViewFinder.findChildViewById(missingId, view);
            if (secondLine == null) {
                break lookup;
            }
            missingId = 2131298541;
            TextView secondButton = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (secondButton == null) {
                break lookup;
            }
            FrameLayout layout = (FrameLayout) view;
            // Argument order must match ViewHelper's constructor; the two line views are passed in
            // but not used by this class.
            binding = new ViewHelper(layout, messageText, firstLine, firstButton, secondLine, secondButton);
            setContentView(layout);

            // When isNull reports the extra as missing, the layout's own message text stays.
            String message = getIntent().getStringExtra("message");
            if (!isNull(message)) { ((TextView) binding.host).setText(message); }
            ((TextView) binding.holder).setOnClickListener(new CallWarnStopClickListener(this, 0));
            ((TextView) binding.source).setOnClickListener(new CallWarnStopClickListener(this, 1));
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gives code that holds only this activity its mContext, without reading the field directly.
     */
    public static Activity getContextActivity(CallWarnStopActivity callWarnStopActivity) {
        return callWarnStopActivity.mContext;
    }

    /**
     * Always returns true, so every back press is reported as handled here.
     */
    @Override
    public final boolean onKeyBack() {
        return true;
    }
}
