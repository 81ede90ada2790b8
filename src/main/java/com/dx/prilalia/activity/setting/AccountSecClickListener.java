/*
 * Routes taps on the account-security screen by the action code passed in. Code 0 closes the
 * screen, 1 opens ChangePhoneActivity, and any other code opens LogOffActivity, started from the
 * stored activity.
 */
package com.dx.prilalia.activity.setting;

import android.content.Intent;
import android.view.View;

public final class AccountSecClickListener implements View.OnClickListener {
    /**
     * Fixed for each listener; unknown codes fall through to the log-off screen.
     */
    public final int action;

    public final AccountSecActivity activity;

    public AccountSecClickListener(AccountSecActivity accountSecActivity, int action) {
        this.action = action;
        this.activity = accountSecActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                AccountSecActivity accountSecActivity = this.activity;
                accountSecActivity.startActivity(new Intent(AccountSecActivity.AccountSecActivity_getActivityG(accountSecActivity), ChangePhoneActivity.class));
                return;
            default:
                AccountSecActivity accountSecActivity2 = this.activity;
                accountSecActivity2.startActivity(new Intent(AccountSecActivity.AccountSecActivity_getActivityH(accountSecActivity2), LogOffActivity.class));
                return;
        }
    }
}
