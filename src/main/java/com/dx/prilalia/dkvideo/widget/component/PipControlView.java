/*
 * Overlay for the player that shows either a loading indicator or a play button according to the
 * playback state, and toggles playback when the play button is tapped. The constructor inflates
 * its layout and registers this view as the click listener on three child views. The
 * ControlWrapper passed to attach is later used by onClick and by the STATE_BUFFERED branch, so
 * attach has to run before those. Lock, player-state and progress callbacks are ignored.
 */
package com.dx.prilalia.dkvideo.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import io.rong.imkit.R;

import xyz.doikki.videoplayer.controller.IControlComponent;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;

public class PipControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Set only by attach and null before it; onClick and onPlayStateChanged dereference it without
     * a check.
     */
    public ControlWrapper controller;
    public final ImageView playButton;
    public final ProgressBar loadingView;

    public PipControlView(Context context) {
        this(context, (AttributeSet) null);
    }

    public PipControlView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PipControlView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's views as children of this frame,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(2131493496, this, true);
        this.playButton = findViewById(2131298404);
        this.loadingView = findViewById(R.id.loading);

        ((ImageView) findViewById(2131296591)).setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        // Clicks on this view reach onClick but match neither id there, so they do nothing.
        findViewById(2131296601).setOnClickListener(this);
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // Here view is the loading indicator and view2 is the play button. Each state shows at
        // most one of them, and STATE_PLAYBACK_COMPLETED leaves both as they are.
        View view = this.loadingView;
        View view2 = this.playButton;
        switch (playState) {
            case VideoView.STATE_ERROR:
                view.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                // bringToFront raises this overlay above its siblings in the parent. Only
                // STATE_ERROR and STATE_PLAYBACK_COMPLETED do this.
                bringToFront();
                return;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PAUSED:
                // The selected flag is false here and true in STATE_PLAYING. In STATE_BUFFERED it
                // is copied from isPlaying().
                view2.setSelected(false);
                view2.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                return;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                view2.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                return;
            case VideoView.STATE_PREPARED:
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                return;
            case VideoView.STATE_PLAYING:
                view2.setSelected(true);
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                return;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                bringToFront();
                return;
            case VideoView.STATE_BUFFERED:
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                // attach must already have been called, or this line throws.
                view2.setSelected(this.controller.isPlaying());
                return;
            default:
                return;
        }
    }

    @Override
    public final void setProgress(int duration, int position) {
    }

    @Override
    public final void attach(ControlWrapper holder) {
        this.controller = holder;
    }

    /**
     * Animates the play button only when its visibility really changes. Showing an already visible
     * button, or hiding one that is already gone, does nothing and starts no animation.
     */
    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        View view = this.playButton;
        if (isVisible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(anim);
            }
        } else if (view.getVisibility() == View.GONE) {
        } else {
            view.setVisibility(View.GONE);
            view.startAnimation(anim);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // A click on the first registered view returns without any action.
        if (id == 2131296591) {
            return;
        }
        // This is the play button's id, so tapping it toggles playback through the attached
        // controller.
        if (id == 2131298404) {
            this.controller.togglePlay();
        }
    }
}
