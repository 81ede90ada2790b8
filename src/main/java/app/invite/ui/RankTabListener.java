/*
 * Switches the rank screen's ViewPager by mode: modes 0 and 1 select pages 0 and 1, and any other
 * mode selects page 2.
 */
package app.invite.ui;

import android.view.View;

import com.dx.prilalia.activity.invite.InviteRankActivity;

public final class RankTabListener implements View.OnClickListener {
    public final InviteRankActivity activity;
    public final int mode;

    public RankTabListener(InviteRankActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode){
            case 0:
                this.activity.binding.viewPager.setCurrentItem(0);
                break;

            case 1:
                this.activity.binding.viewPager.setCurrentItem(1);
                break;

            default:
                // Any mode other than 0 or 1 ends here, so an unexpected mode still lands on the
                // last page instead of failing.
                this.activity.binding.viewPager.setCurrentItem(2);
        }
    }
}
