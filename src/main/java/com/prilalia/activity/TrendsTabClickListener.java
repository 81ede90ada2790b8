/*
 * Handles three clicks on UserTrendsActivity. Kind 0 closes the activity, kind 1 moves the pager
 * to page 1, and any other kind moves it back to page 0.
 */
package com.prilalia.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class TrendsTabClickListener implements View.OnClickListener {

    public final int kind;
    public final UserTrendsActivity activity;

    public TrendsTabClickListener(UserTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        switch (kind) {
            case 0: activity.finish(); return;
            case 1: ((ViewPager2) activity.binding.viewPager).setCurrentItem(1); return;
            default: ((ViewPager2) activity.binding.viewPager).setCurrentItem(0); return;
        }
    }
}
