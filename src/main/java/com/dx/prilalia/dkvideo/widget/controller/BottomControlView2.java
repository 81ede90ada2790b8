/*
 * Bottom bar of the player that shows playback and buffering progress on a seek bar and a thin
 * progress bar, and lets the user seek by dragging the seek bar or by swiping sideways across the
 * view. The player drives it through onPlayStateChanged, setProgress and onVisibilityChanged. It
 * calls back into the ControlWrapper from attach for duration, buffering, seeking and its progress
 * and fade-out timers, so attach must run first. While isSeeking or isSwiping is set, setProgress
 * leaves both bars alone so the chosen position isn't overwritten.
 */
package com.dx.prilalia.dkvideo.widget.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import xyz.doikki.videoplayer.controller.IControlComponent;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;


public class BottomControlView2 extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public final SeekBar seekBar;
    public final ProgressBar bottomProgressBar;
    /**
     * Always true, so STATE_PLAYING decides seek bar visibility only from whether the controller
     * is showing.
     */
    public final boolean seekBarEnabled = true;
    public ControlWrapper controller;
    public boolean isSeeking;
    public float downX;
    public float downY;
    public float deltaX;
    public float deltaY;
    /**
     * Height in pixels of the bottom strip where a press is claimed, and the vertical drift
     * allowed before a swipe is dropped; 15dp is 30 pixels at density 2.
     */
    public final int bottomAreaHeight;
    /**
     * Horizontal distance a move must pass before it counts as a swipe; 12dp is 24 pixels at
     * density 2.
     */
    public final int swipeThreshold;
    public boolean isSwiping;
    public final String tag = "BottomControlView2";

    public BottomControlView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BottomControlView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The view stays hidden until STATE_PLAYING shows it.
        setVisibility(View.GONE);
        // Inflates the getLayoutId layout as children of this frame. The layout must contain the
        // seek bar and progress bar ids looked up below, or setting the listener fails.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        this.seekBar = findViewById(2131298260);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.bottomProgressBar = findViewById(2131296569);


        // Convert density-independent pixels (dp) to physical pixels (pixel)
        float density = getResources().getDisplayMetrics().density;
        // Height of the bottom touch area, 15dp
        bottomAreaHeight = (int) (15 * density);

        // Sensitivity threshold for a horizontal swipe, 12dp in pixels
        swipeThreshold = (int) (12 * density);
        isSwiping = false;
    }

    public int getLayoutId() {
        return 2131493557;
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        SeekBar seekBar = this.seekBar;
        switch (playState) {
            case VideoView.STATE_ERROR:
                setVisibility(View.GONE);
                break;
            case VideoView.STATE_IDLE:
            // Both states reset the primary and secondary progress of both bars to 0, so nothing
            // of the earlier position stays drawn.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(View.GONE);
                ProgressBar progressBar = this.bottomProgressBar;
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
                setVisibility(View.GONE);
                break;
            case VideoView.STATE_PLAYING:
                if (this.seekBarEnabled) {
                    // The seek bar shows only while the controller is showing, and in that case the
                    // thin progress bar is hidden.
                    if (this.controller.isShowing()) {
                        this.bottomProgressBar.setVisibility(View.GONE);
                        seekBar.setVisibility(View.VISIBLE);
                    } else {
                        seekBar.setVisibility(View.GONE);
                    }
                } else {
                    seekBar.setVisibility(View.GONE);
                }
                setVisibility(View.VISIBLE);
                this.controller.startProgress();
                break;
            case VideoView.STATE_START_ABORT:
                setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // This check runs after the switch for every state. It forces the seek bar visible for
        // STATE_PAUSED and otherwise hides it unless a drag or swipe is active, which also
        // overrides STATE_PLAYING.
        if (playState == VideoView.STATE_PAUSED) {
            seekBar.setVisibility(View.VISIBLE);
        } else if (!this.isSwiping && !this.isSeeking) {
            seekBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setProgress(int duration, int position) {
        // Skipped while dragging or swiping, so player updates don't overwrite the position being
        // chosen.
        if (!this.isSeeking && !this.isSwiping) {
            SeekBar seekBar = this.seekBar;
            ProgressBar progressBar = this.bottomProgressBar;
            if (seekBar != null) {
                // With a positive duration the played fraction is scaled to the seek bar's max;
                // for example, 30000 of 120000 with max 1000 gives 250. Otherwise the seek bar is
                // only disabled.
                if (duration > 0) {
                    seekBar.setEnabled(true);
                    int progress = (int) (((((double) position) * 1.0d) / ((double) duration)) * ((double) seekBar.getMax()));
                    seekBar.setProgress(progress);
                    progressBar.setProgress(progress);
                } else {
                    seekBar.setEnabled(false);
                }
                int bufferedPercentage = this.controller.getBufferedPercentage();
                // At 95 percent buffered or more the mark goes to full max. Below that it is the
                // percentage times 10, so 40 gives 400.
                if (bufferedPercentage >= 95) {
                    seekBar.setSecondaryProgress(seekBar.getMax());
                    progressBar.setSecondaryProgress(progressBar.getMax());
                } else {
                    seekBar.setSecondaryProgress(bufferedPercentage * 10);
                    progressBar.setSecondaryProgress(bufferedPercentage * 10);
                }
            }
        }
    }

    @Override
    public final void attach(ControlWrapper holder) {
        this.controller = holder;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Hiding the controls brings the thin progress bar back; showing them leaves the hiding of
        // it to STATE_PLAYING.
        if (!isVisible) {
            this.bottomProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        int duration = (int) (((long) progress * this.controller.getDuration()) / (long) this.seekBar.getMax());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // isSeeking blocks setProgress until onStopTrackingTouch, and the controller's progress
        // updates and fade-out are stopped for the drag.
        this.isSeeking = true;
        this.controller.stopProgress();
        this.controller.stopFadeOut();
        int duration = (int) (((long) this.seekBar.getProgress() * this.controller.getDuration()) / (long) this.seekBar.getMax());
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The long math keeps the product from overflowing int: 500 times a duration of 7,200,000
        // is 3,600,000,000 before division by a max of 1000.
        int duration = (int) (((long) seekBar.getProgress() * this.controller.getDuration()) / (long) this.seekBar.getMax());
        this.controller.seekTo(duration);
        this.isSeeking = false;
        this.controller.startProgress();
        this.controller.startFadeOut();
    }

    // A horizontal swipe across the view seeks; the swipe position is mapped to a progress of 0..1000
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int areaHeightThreshold = bottomAreaHeight;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.isSwiping = false;

                this.downX = event.getX();
                this.downY = event.getY();

                int h = getHeight();

                Log.w(tag, "onTouchEvent ACTION_DOWN: downX=" + downX + ", downY=" + downY + ", h=" + h);
                // A press in the bottom strip is claimed by returning true, so the following move
                // and up events reach this view. Elsewhere the result of super.onTouchEvent
                // decides.
                if (this.downY > (h - areaHeightThreshold)) {
                    Log.w(tag, "onTouchEvent ACTION_DOWN: return true=");
                    return true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                this.deltaX = event.getX() - downX;
                this.deltaY = event.getY() - downY;

                Log.w(tag, "onTouchEvent ACTION_MOVE: changeX =" + deltaX + ",changeY =" + deltaY);
                // A swipe starts once vertical drift is under the strip height and horizontal
                // drift passes swipeThreshold and exceeds the vertical drift; for example, dx 40
                // and dy 10 against 30 and 24 pixels.
                if (Math.abs(this.deltaY) < areaHeightThreshold && Math.abs(this.deltaX) > swipeThreshold && Math.abs(this.deltaX) > Math.abs(this.deltaY)) {
                    this.isSwiping = true;
                }

                // Vertical drift beyond the strip height cancels the swipe even after it started.
                if (Math.abs(this.deltaY) > areaHeightThreshold) {
                    this.isSwiping = false;
                }

                if (this.isSwiping) {
                    int width = getWidth();

                    // Maps the finger's x to 0..1000 of the width, so x 270 of 1080 gives 250; the
                    // absolute position is used, not the distance moved.
                    int seekto = (int) (event.getX() * 1000.0F) / width;

                    this.seekBar.setVisibility(View.VISIBLE);
                    this.seekBar.setProgress(seekto);

                    this.bottomProgressBar.setProgress(seekto);

                    int touchProgress = this.seekBar.getProgress();

                    int seekToTime = (int) (touchProgress * this.controller.getDuration() / this.seekBar.getMax());

                    Log.w(tag, "onTouchEvent setProgress: seekto =" + seekto);
                }

                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a recognised swipe seeks on release, through onStopTrackingTouch with the
                // seek bar's current progress.
                if (this.isSwiping) {
                    onStopTrackingTouch(this.seekBar);

                    Log.w(tag, "onTouchEvent ACTION_UP " + "onStopTrackingTouch");

                }
                this.isSwiping = false;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
