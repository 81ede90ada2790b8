/*
 * Passes each new vertical scroll offset of the NestedScrollView to
 * HomePageActivity4.updateTitleAlpha and ignores the horizontal and previous offsets.
 */
package com.prilalia.activity;

import androidx.core.widget.NestedScrollView;

public final class HomePageScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final HomePageActivity4 activity;

    public HomePageScrollListener(HomePageActivity4 a) {
        this.activity = a;
    }

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomePageActivity4.updateTitleAlpha(activity, scrollY);
    }
}
