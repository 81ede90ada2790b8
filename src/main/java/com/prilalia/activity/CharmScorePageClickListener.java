/*
 * Switches CharmScoreActivity's pager to a fixed page when clicked. Each tab title gets its own
 * instance, built with that tab's page index, which onClick passes unchanged to setCurrentItem.
 */
package com.prilalia.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A tab title of CharmScoreActivity: shows that tab's page. */
public final class CharmScorePageClickListener implements View.OnClickListener {
    public final CharmScoreActivity activity;
    public final int index;

    public CharmScorePageClickListener(CharmScoreActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.binding.pager.setCurrentItem(index);
    }
}
