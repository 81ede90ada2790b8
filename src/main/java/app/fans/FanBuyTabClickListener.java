/*
 * Turns a tap on a fan level tab into a page change: the action fixed at construction picks the
 * level given to UserFanBuyActivity.selectLevelPage. Actions 0 and 1 select themselves, and every
 * other value, negatives included, selects level 2.
 */
package app.fans;

import android.view.View;

import com.dx.prilalia.activity.fans.UserFanBuyActivity;

/* Tab click handler; action is the fan level page to select. */
public final class FanBuyTabClickListener implements View.OnClickListener {
    public final UserFanBuyActivity activity;
    public final int action;

    public FanBuyTabClickListener(UserFanBuyActivity userFanBuyActivity, int action) {
        this.action = action;
        this.activity = userFanBuyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                UserFanBuyActivity.selectLevelPage(this.activity, 0);
                return;
            case 1:
                UserFanBuyActivity.selectLevelPage(this.activity, 1);
                return;
            default:
                UserFanBuyActivity.selectLevelPage(this.activity, 2);
                return;
        }
    }
}
