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

/**
 * This is an overlay with a play button and a loading indicator. Play state drives their
 * visibility, and a click on the play button toggles playback through the controller.
 */
public class PipControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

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
        LayoutInflater.from(getContext()).inflate(2131493496, this, true);
        this.playButton = findViewById(2131298404);
        this.loadingView = findViewById(R.id.loading);

        ((ImageView) findViewById(2131296591)).setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        findViewById(2131296601).setOnClickListener(this);
    }

    @Override
    public final void onLockStateChanged(boolean z) {
    }

    @Override
    public final void onPlayerStateChanged(int i2) {
    }

    @Override
    public final void onPlayStateChanged(int i2) {
        // Here view is the loading indicator and view2 is the play button. Each state shows at
        // most one of them, and state 5 leaves both as they are.
        View view = this.loadingView;
        View view2 = this.playButton;
        switch (i2) {
            case -1:
                view.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                // bringToFront raises this overlay above its siblings in the parent. Only states
                // -1 and 5 do this.
                bringToFront();
                return;
            case 0:
            case 4:
                // The selected flag is false here and true in state 3. In state 7 it is copied
                // from isPlaying().
                view2.setSelected(false);
                view2.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                return;
            case 1:
            case 6:
                view2.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                return;
            case 2:
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                return;
            case 3:
                view2.setSelected(true);
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                return;
            case 5:
                bringToFront();
                return;
            case 7:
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
    public final void setProgress(int i2, int i3) {
    }

    @Override
    public final void attach(ControlWrapper holder) {
        this.controller = holder;
    }

    @Override
    public final void onVisibilityChanged(boolean z, Animation animation) {
        // Only the play button is animated, and only when it is not already in the requested
        // state, so repeated calls do not restart the animation.
        View view = this.playButton;
        if (z) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(animation);
            }
        } else if (view.getVisibility() == View.GONE) {
        } else {
            view.setVisibility(View.GONE);
            view.startAnimation(animation);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Only the play button id leads to an action. Every other id returns without effect.
        if (id == 2131296591) {
            return;
        }
        if (id == 2131298404) {
            this.controller.togglePlay();
        }
    }
}
