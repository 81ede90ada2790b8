/*
 * Follows the player's callbacks as a control component. attach keeps the ControlWrapper, and
 * onPlayStateChanged shows the view only in the completed state, setting iconView from the
 * wrapper's full-screen flag. onPlayerStateChanged then keeps iconView in step when the window
 * enters or leaves full screen. The completed branch reads controller, so attach has to come
 * first.
 */
package com.dx.prilalia.dkvideo.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The video's end screen (MyVideoController adds it): shown once playback completes, with a replay
 * button and, in full screen, the button that leaves full screen (iconView).
 */
public class MyCompleteView extends FrameLayout implements IControlComponent {
    public ControlWrapper controller;
    public ImageView iconView;

    public MyCompleteView(Context context) {
        super(context);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controller = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            iconView.setVisibility(controller.isFullScreen() ? VISIBLE : GONE);
            // Raises the end screen above the controller's other components so the replay controls
            // are not covered.
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only full-screen and normal change iconView; any other player state leaves it as it was.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            iconView.setVisibility(VISIBLE);
        } else if (playerState == VideoView.PLAYER_NORMAL) {
            iconView.setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
