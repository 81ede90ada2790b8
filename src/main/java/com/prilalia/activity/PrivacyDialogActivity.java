/*
 * Builds the privacy consent dialog. The two bracketed titles in the layout's text become
 * clickable spans, and commit and cancel get one shared listener class with kinds 0 and 1. The
 * static accessors hand those helpers the activity's subscription registry and context.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import app.bus.SubscriptionRegistry;

/**
 * 隐私协议弹窗：启动页在未同意隐私协议时打开。同意或拒绝经 TagBus 通知启动页（event_privacy_ok /
 * event_privacy_reject），协议文字中的《用户协议》《隐私政策》可点开网页。
 */
public class PrivacyDialogActivity extends BaseActivity {
    public static final int PLACEHOLDER = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_dialog);
        TextView contentView = findViewById(R.id.content);
        String text = contentView.getText().toString();
        SpannableString content = new SpannableString(text);
        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";
        // The layout text must contain both titles: indexOf gives -1 for a missing one, and
        // setSpan then throws. Only the first occurrence of each title gets a span.
        int a = text.indexOf(agreement);
        int p = text.indexOf(privacy);
        // Span kind 0 marks the user agreement title and kind 1 marks the privacy policy title.
        content.setSpan(new PrivacyPolicySpan(this, 0), a, a + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new PrivacyPolicySpan(this, 1), p, p + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(content);
        // LinkMovementMethod lets the text view pass taps on to the spans; without it they would
        // not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_commit).setOnClickListener(new PrivacyDialogClickListener(this, 0));
        findViewById(R.id.btn_cancel).setOnClickListener(new PrivacyDialogClickListener(this, 1));
        page_name = "privacy";
    }

    /**
     * Both registry accessors return the same mRxManager, and both activity accessors return the
     * same mContext.
     */
    public static SubscriptionRegistry getRxManagerForSpan(PrivacyDialogActivity activity) {
        return activity.mRxManager;
    }

    public static SubscriptionRegistry getRxManagerForClick(PrivacyDialogActivity activity) {
        return activity.mRxManager;
    }

    public static Activity getActivityForSpan(PrivacyDialogActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivityForClick(PrivacyDialogActivity activity) {
        return activity.mContext;
    }
}
