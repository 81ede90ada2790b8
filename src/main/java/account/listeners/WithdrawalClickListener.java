/*
 * Routes a click on the withdrawal screen to one of three actions, chosen by the mode fixed at
 * construction. Mode 0 submits the withdrawal. Mode 1 opens the account detail screen. Any other
 * mode opens the Alipay binding screen through the activity's result launcher, so the activity
 * gets the outcome back.
 */
package account.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dx.prilalia.activity.account.AccountDetailActivity;
import com.dx.prilalia.activity.account.BindAlipayActivity;
import com.dx.prilalia.activity.account.WithdrawalActivity;

public final class WithdrawalClickListener implements View.OnClickListener {
    public final int mode;
    public final WithdrawalActivity activity;

    public WithdrawalClickListener(final WithdrawalActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final WithdrawalActivity activity = this.activity;
        switch (this.mode) {
            // Written first, but the switch still matches case 1 and case 0 before falling here,
            // so any other value, such as 2 or -1, ends up here.
            default: {
                final Intent intent = new Intent(WithdrawalActivity.getHostActivityC(activity), BindAlipayActivity.class);
                // The launch goes through resultLauncher rather than startActivity so that the
                // binding result returns to the withdrawal activity.
                activity.resultLauncher.launch(intent);
                return;
            }
            case 1: {
                final Context hostActivityA = WithdrawalActivity.getHostActivityA(activity);
                final Intent intent2 = new Intent(hostActivityA, AccountDetailActivity.class);
                // Unlike the default branch, this is a plain start that expects no result.
                hostActivityA.startActivity(intent2);
                return;
            }
            case 0: {
                WithdrawalActivity.submitWithdrawal(activity);
                return;
            }
        }
    }
}
