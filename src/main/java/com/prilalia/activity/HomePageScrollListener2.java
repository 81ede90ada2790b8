/*
 * Switches the old home page's title bar by scroll depth, using the screen width as the threshold.
 */
package com.prilalia.activity;

import androidx.core.widget.NestedScrollView;

/**
 * 旧版首页（HomePageOld）滚动监听：滚动超过阈值时切换标题栏样式。
 */
public final class HomePageScrollListener2 implements NestedScrollView.OnScrollChangeListener {
    public final HomePageOldActivity activity;

    public HomePageScrollListener2(HomePageOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int screen_whr = activity.screenWidth;
        // A width of 0 or less skips every update. With width 1080, scrollY 1080 or more passes
        // true and 0 to 1079 passes false.
        if (screen_whr > 0) {
            if (scrollY >= screen_whr) {
                activity.updateTitleBar(true);
            } else {
                activity.updateTitleBar(false);
            }
        }
    }
}
