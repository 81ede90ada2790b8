/*
 * Plugs into the video player's control layer as a control component so that the feed fragment
 * learns when playback first reaches state 2 or 3. It reads and clears the fragment's shared
 * firstLoad flag, so the loading animation is dismissed at most once each time that flag is set.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Hides the Lottie view once playback reaches state 2 or 3, but only while fragment.firstLoad is
 * set. The other callbacks do nothing.
 */
public final class AnimationStateListener implements IControlComponent {
    /**
     * The fragment whose firstLoad flag and binding this listener reads and writes.
     */
    public final VideoFeedFragment fragment;

    public AnimationStateListener(VideoFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayStateChanged(int state) {
        if (fragment.firstLoad) {
            if (state == 2 || state == 3) {
                ((LottieAnimationView) fragment.binding.imageView).cancelAnimation();
                ((LottieAnimationView) fragment.binding.imageView).setVisibility(View.GONE);
                // Clearing the flag makes later state changes skip the cancel and hide until
                // firstLoad is set again.
                fragment.firstLoad = false;
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void attach(ControlWrapper holder) {
    }

    @Override
    public void onVisibilityChanged(boolean visible, Animation animation) {
    }

    @Override
    public View getView() {
        // No view is supplied, so this component only listens to state changes.
        return null;
    }

    @Override
    public void onLockStateChanged(boolean locked) {
    }

    @Override
    public void onPlayerStateChanged(int state) {
    }
}
