/*
 * Click handler for the mobile login screen. Variant 0 finishes the activity, and any other
 * variant calls onNextClicked to continue the login step. A single class serves both buttons,
 * chosen by the variant passed to the constructor.
 */
package com.prilalia.activity;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int variant;
    public final LoginMobileActivity activity;

    public LoginClickListener(LoginMobileActivity loginMobileActivity, int i) {
        this.variant = i;
        this.activity = loginMobileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginMobileActivity loginMobileActivity = this.activity;
        switch (this.variant) {
            case 0:
                int i = LoginMobileActivity.ZERO;
                loginMobileActivity.finish();
                return;
            default:
                int i2 = LoginMobileActivity.ZERO;
                loginMobileActivity.onNextClicked();
                return;
        }
    }
}
