package com.dx.prilalia.fragment;

import com.dx.prilalia.dkvideo.TikTok2Activity;

/**
 * Copy of the DKPlayer sample's page listener for its TikTok2Activity (PageChangeListener): the
 * branches of PageChangeListener for a host other than the video feed, moved here unchanged. Nothing
 * in the app builds the listener for that host; the sample runs its own copy.
 */
final class PageChangeListenerLibraryCopies {
    public int lastPosition;
    public boolean scrollingLeft;
    public final int kind;
    public final Object target;

    PageChangeListenerLibraryCopies(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            default:
                TikTok2Activity tikTok2Activity = (TikTok2Activity) this.target;
                if (i == 1) {
                    this.lastPosition = tikTok2Activity.viewPager.getCurrentItem();
                }
                if (i == 0) {
                    // This host always passes index 0 instead of a current index.
                    tikTok2Activity.preloadManager.resumePreload(0, this.scrollingLeft);
                    return;
                } else {
                    tikTok2Activity.preloadManager.pausePreload(0, this.scrollingLeft);
                    return;
                }
        }
    }

    public final void onPageSelected(int i) {
        Object obj = this.target;
        switch (this.kind) {
            default:
                TikTok2Activity tikTok2Activity = (TikTok2Activity) obj;
                // Selecting page 0 is ignored for this host.
                if (i != 0) {
                    TikTok2Activity.selectPage(tikTok2Activity, i);
                    return;
                }
                return;
        }
    }
}
