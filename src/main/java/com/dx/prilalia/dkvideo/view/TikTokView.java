package com.dx.prilalia.dkvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A short-video page's overlay (TikTokPagerAdapter's page layout, item_tik_tok3's tiktok_View):
 * holds the page's description and the author's avatar over the video, and the cover (iv_thumb).
 * VideoFeedFragment adds it to the player's controller: the cover shows until the video plays.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    public ControlWrapper controller;

    public TikTokView(Context context) {
        super(context);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        View thumb = findViewById(com.prilalia.app.R.id.iv_thumb);
        if (playState == VideoView.STATE_IDLE) {
            thumb.setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_PLAYING) {
            thumb.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
