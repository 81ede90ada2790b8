/*
 * Reacts to page changes in the vertical video feed. Drag start records the starting page, scroll
 * callbacks derive the direction from it, and scroll-state changes pause or resume the fragment's
 * preloading with that direction. A newly selected page reports the previous video's progress,
 * plays the new one, loads more trends near the end and restarts auto-scroll.
 */
package com.dx.prilalia.fragment;

import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.view.MyRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * The video feed's page-change listener (kind 0, target a VideoFeedFragment). The branches for the
 * DKPlayer sample's TikTok2Activity host are kept in PageChangeListenerLibraryCopies.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The page the current drag started from; it is compared against positions from
     * onPageScrolled.
     */
    public int lastPosition;
    /**
     * True when the last scroll reported a page before lastPosition; passed to the preload calls.
     */
    public boolean scrollingLeft;
    public final int kind;
    public final Object target;

    public PageChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Only kind 0 reacts to state changes.
        switch (this.kind) {
            case 0:
                VideoFeedFragment videoFeedFragment = (VideoFeedFragment) this.target;
                // While dragging, remember the page the drag started from, so onPageScrolled can
                // tell the direction.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    this.lastPosition = videoFeedFragment.viewPager.getCurrentItem();
                }
                // When idle, preloading resumes. Any other state (dragging or settling) pauses it.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    videoFeedFragment.dataManager.resumePreload(videoFeedFragment.currentIndex, this.scrollingLeft);
                    return;
                } else {
                    videoFeedFragment.dataManager.pausePreload(videoFeedFragment.currentIndex, this.scrollingLeft);
                    return;
                }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                VideoFeedFragment videoFeedFragment = (VideoFeedFragment) obj;
                // Resets the header height both before and after playback changes; refresh is
                // allowed only on the first page.
                VideoFeedFragment.resetHeaderHeight(videoFeedFragment);
                if (position == 0) {
                    ((MyRefreshLayout) videoFeedFragment.binding.listView).setCanRefresh(true);
                } else {
                    ((MyRefreshLayout) videoFeedFragment.binding.listView).setCanRefresh(false);
                }
                // Reselecting the current index does nothing more.
                if (position != videoFeedFragment.currentIndex) {
                    // Progress is reported before startTime and the speed and elapsed counters are
                    // zeroed.
                    videoFeedFragment.reportWatchProgress();
                    videoFeedFragment.startTime = 0L;
                    videoFeedFragment.playSpeedFlag = 0;
                    videoFeedFragment.lastTrackedElapsed = 0;
                    videoFeedFragment.playVideoAt(position, false);
                    VideoFeedFragment.resetHeaderHeight(videoFeedFragment);
                    MobclickAgent.onEvent(videoFeedFragment.getActivity(), "video_show_count");
                    videoFeedFragment.showCount++;
                    int size = videoFeedFragment.trendsList.size();
                    if (videoFeedFragment.hasMore) {
                        // Loads the next page when within three items of the end: with 10 trends,
                        // positions 7 to 9 trigger it, unless a load is running or hasMore is
                        // false.
                        int loadMoreFrom = size - 3;
                        if (position >= loadMoreFrom && !videoFeedFragment.loading) {
                            // pageIndex is advanced before fetchTrends runs.
                            videoFeedFragment.pageIndex++;
                            videoFeedFragment.fetchTrends("loadmore");
                        }
                    }
                    // Segment counters start over for the new video before auto-scroll is
                    // rescheduled.
                    videoFeedFragment.segmentIndex = 0;
                    videoFeedFragment.segmentDuration = 0;
                    videoFeedFragment.scheduleAutoScroll();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 0:
                int i4 = this.lastPosition;
                if (position != i4) {
                    // The direction changes only when the reported position differs from
                    // lastPosition: e.g. starting from 5, a report of 4 sets scrollingLeft true.
                    this.scrollingLeft = position < i4;
                    return;
                }
                return;
            default:
                // Other kinds use the same direction rule.
                int i5 = this.lastPosition;
                if (position != i5) {
                    this.scrollingLeft = position < i5;
                    return;
                }
                return;
        }
    }
}
