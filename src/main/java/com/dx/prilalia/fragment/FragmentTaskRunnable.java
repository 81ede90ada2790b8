/*
 * Runs one of several deferred actions on a VideoFeedFragment, chosen by the kind fixed at
 * construction, so one Runnable class can be posted for different jobs. It reads and writes the
 * fragment's fields directly. The actions are replaying the current video, requesting a recent
 * contact count, fading in the placeholder view, or resetting the pager's held item position.
 */
package com.dx.prilalia.fragment;

import android.animation.ValueAnimator;
import android.view.View;

import com.dx.prilalia.dkvideo.widget.VerticalViewPager;

import app.network.ApiClient;

import retrofit2.Call;

public final class FragmentTaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0, 1, 2, or any other value for the pager reset.
     */
    public final int kind;
    public final VideoFeedFragment owner;

    public FragmentTaskRunnable(VideoFeedFragment videoFeedFragment, int kind) {
        this.kind = kind;
        this.owner = videoFeedFragment;
    }

    @Override
    public final void run() {
        VideoFeedFragment videoFeedFragment = this.owner;
        switch (this.kind) {
            case 0:
                // Replays the video at the fragment's current index with the flag false, the same
                // call PostRunnable makes for its non-zero kinds.
                videoFeedFragment.playVideoAt(videoFeedFragment.currentIndex, false);
                return;
            case 1:
                // Skips the request when the current user id is empty; the reply goes to
                // TrendsRequestCallback kind 8.
                if (!videoFeedFragment.isStringEmpty(videoFeedFragment.currentUserId)) {
                    Call call = ApiClient.api.getService().getRecentContactCount(videoFeedFragment.currentUserId);
                    videoFeedFragment.getDataFromServer(call, new TrendsRequestCallback(videoFeedFragment, 8));
                    return;
                }
                return;
            case 2:
                if (videoFeedFragment.placeholderView != null) {
                    // Fades in only while the fragment is both visible and resumed. A new animator
                    // runs alpha from 0 to animatedValue (1.0) over 400 ms, and the fragment's own
                    // update and animator listeners are attached to it.
                    if (videoFeedFragment.isVisible() && videoFeedFragment.resumed) {
                        videoFeedFragment.animatedValue = 1.0f;
                        videoFeedFragment.placeholderView.setAlpha(0.0f);
                        videoFeedFragment.placeholderView.setVisibility(View.VISIBLE);
                        videoFeedFragment.alphaAnimator = ValueAnimator.ofFloat(0.0f, videoFeedFragment.animatedValue);
                        videoFeedFragment.alphaAnimator.addUpdateListener(videoFeedFragment.updateListener);
                        videoFeedFragment.alphaAnimator.addListener(videoFeedFragment.animatorListener);
                        videoFeedFragment.alphaAnimator.setDuration(400L);
                        if (!videoFeedFragment.alphaAnimator.isRunning()) {
                            videoFeedFragment.alphaAnimator.start();
                            return;
                        }
                        return;
                    } else if (videoFeedFragment.getContext() != null) {
                        View view = videoFeedFragment.placeholderView;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                            videoFeedFragment.placeholderView.setAlpha(1.0f);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                VerticalViewPager verticalViewPager = videoFeedFragment.viewPager;
                if (verticalViewPager != null) {
                    // Any kind other than 0, 1 or 2 lands here and passes -1 to the pager.
                    verticalViewPager.setNotChangeItemPos(-1);
                    return;
                }
                return;
        }
    }
}
