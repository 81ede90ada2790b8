/*
 * Clickable text span for the privacy dialog. Mode 0 opens the user agreement page and mode 1 the
 * Android privacy page in CommonWebActivity, while other modes only write a log entry. Every mode
 * draws its text in the same orange color without an underline.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.network.ApiClient;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final PrivacyDialogActivity activity;
    public final int mode;

    public PrivacyPolicySpan(PrivacyDialogActivity privacyDialogActivity, int i) {
        this.mode = i;
        this.activity = privacyDialogActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The base address comes from the system property prilalia.web.base_url when it is
                // set, otherwise from ApiClient.BASE_URL. The page path is appended directly, so
                // the base must end with a slash.
                CommonWebActivity.open(PrivacyDialogActivity.getActivityForSpan(this.activity), System.getProperty("prilalia.web.base_url", ApiClient.BASE_URL) + "app/page/agreement.html");
                return;
            case 1:
                CommonWebActivity.open(PrivacyDialogActivity.getActivityForClick(this.activity), System.getProperty("prilalia.web.base_url", ApiClient.BASE_URL) + "app/page/privacy_android.html");
                return;
            default:
                int i = PrivacyDialogActivity.PLACEHOLDER;
                this.activity.log_w("第三方");
                return;
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.mode) {
            case 0:
                textPaint.setColor(Color.parseColor("#FF7726"));
                textPaint.setUnderlineText(false);
                return;
            case 1:
                textPaint.setColor(Color.parseColor("#FF7726"));
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setColor(Color.parseColor("#FF7726"));
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
