/*
 * Watches two LoginMobileActivity inputs, picking behaviour by type, and only onTextChanged acts.
 * Type 0 enables nextButton only for a number that passes the mobile pattern. Any other type
 * stores the text as verifyToken and enables btnLogin once it reaches four characters.
 */
package com.prilalia.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

public final class LoginMobileTextWatcher implements TextWatcher {
    public final int type;
    public final LoginMobileActivity activity;

    public LoginMobileTextWatcher(LoginMobileActivity loginMobileActivity, int type) {
        this.type = type;
        this.activity = loginMobileActivity;
    }

    private final void onAfterTextExtra(Editable editable) {
    }

    private final void onAfterTextInternal(Editable editable) {
    }

    private final void onBeforeTextInternal(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedInternal(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.type;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int i4 = this.type;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int i4 = this.type;
        LoginMobileActivity loginMobileActivity = this.activity;
        switch (i4) {
            case 0:
                // Type 0 needs exactly 11 digits, a leading 1 and a second digit from 3 to 9:
                // 13812345678 enables the button, while 12812345678 and 1381234567 disable it.
                String charSequence2 = charSequence.toString();
                if (charSequence2 != null) {
                    int i5 = LoginMobileActivity.LOGIN_MODE;
                    loginMobileActivity.getClass();
                    if (charSequence2.length() == 11 && charSequence2.matches("^[1][3-9]\\d{9}$")) {
                        loginMobileActivity.binding.nextButton.setEnabled(true);
                        return;
                    }
                }
                // Every text that fails the check disables the button, so deleting a digit turns
                // it off again.
                loginMobileActivity.binding.nextButton.setEnabled(false);
                return;
            default:
                // verifyToken is overwritten on every change, so the activity always holds the
                // current field text.
                loginMobileActivity.verifyToken = charSequence.toString();
                if (loginMobileActivity.verifyToken.length() >= 4) {
                    loginMobileActivity.binding.btnLogin.setEnabled(true);
                    return;
                }
                return;
        }
    }
}
