/*
 * Shows a small yellow text describing the latest player callback. Each play-state or player-state
 * change replaces the whole text with that state's number. Once attach has stored the
 * ControlWrapper, the video size read from it follows. Both callbacks call bringToFront so the
 * text stays above the other components.
 */
package com.dx.prilalia.dkvideo.widget.component;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The debug overlay TikTokController attaches: a text in the corner with the player's play state,
 * window state and video size, refreshed on each change.
 */
public class DebugInfoView extends TextView implements IControlComponent {

    public ControlWrapper controller;

    public DebugInfoView(Context context) {
        super(context);
        setTextColor(Color.YELLOW);
        // ARGB with alpha 0x80, so a half-transparent black behind the text.
        setBackgroundColor(0x80000000);
        setTextSize(10f);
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
        setText(info("play state: " + playState));
        bringToFront();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        setText(info("player state: " + playerState));
        bringToFront();
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    /**
     * Before attach only the change line is shown. After it, the first two entries of getVideoSize
     * follow, so play state 3 with {1280, 720} reads "play state: 3", a newline, then "video size:
     * 1280 x 720".
     */
    private String info(String change) {
        if (controller == null) {
            return change;
        }
        int[] size = controller.getVideoSize();
        return change + "\nvideo size: " + size[0] + " x " + size[1];
    }
}
