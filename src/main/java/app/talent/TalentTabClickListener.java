/*
 * Moves the order screen's view pager to page 0 for tab index 0 and to page 1 for any other index.
 */
package app.talent;

import android.view.View;

import com.dx.prilalia.activity.talent.TalentOrderActivity;

public final class TalentTabClickListener implements View.OnClickListener {

    public final int tabIndex;
    public final TalentOrderActivity activity;

    public TalentTabClickListener(TalentOrderActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        TalentOrderActivity thiz = activity;
        switch (tabIndex) {
            case 0:
                thiz.binding.viewPager.setCurrentItem(0);
                break;
            // Any non-zero index, such as 5 or -1, still selects page 1, so only these two pages
            // can be reached.
            default:
                thiz.binding.viewPager.setCurrentItem(1);
                break;
        }
    }

}
