/*
 * Bottom bar of the player that shows progress on a seek bar and a thin progress bar. The user can
 * seek by dragging the seek bar or by swiping sideways across the view, and current and total time
 * are shown while seeking. The player drives it through onPlayStateChanged, setProgress and
 * onVisibilityChanged. It calls back into the ControlWrapper from attach for duration, buffering,
 * seeking and its progress and fade-out timers. The isSeeking and isSwiping flags link the touch,
 * seek-bar and progress paths: while either is set, setProgress leaves the bars and texts alone.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import toast.ToastUtil;

import xyz.doikki.videoplayer.controller.IControlComponent;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;


public class BottomControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public SeekBar seekBar;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public ProgressBar bottomProgressBar;
    public LinearLayout progressContainer;
    /**
     * Read only in STATE_PLAYING; the Context-only constructor leaves it at Java's default of
     * false.
     */
    public boolean seekBarEnabled;
    public ControlWrapper controller;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch.
     */
    public boolean isSeeking;
    public float downX;
    public float downY;
    public float deltaX;
    public float deltaY;
    /**
     * Height in pixels of the bottom strip where a press is claimed, and also the vertical drift
     * allowed before a swipe is dropped.
     */
    public int bottomAreaHeight;
    /**
     * Horizontal distance in pixels that a move must exceed before it counts as a swipe.
     */
    public int swipeThreshold;
    /**
     * Set during ACTION_MOVE once a horizontal swipe is recognised. It is cleared on down, up,
     * cancel, or too much vertical drift.
     */
    public boolean isSwiping;
    public String tag;

    public BottomControlView(Context context) {
        // MyVideoController, which builds it this way, inflates the layout and binds the fields itself.
        super(context);
    }

    public BottomControlView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BottomControlView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        seekBarEnabled = true;
        tag = "BottomControlView";
        // The view stays hidden until STATE_PLAYING shows it.
        setVisibility(View.GONE);
        // getLayoutId can be overridden, so a subclass may inflate another layout; that layout
        // must still hold views with the ids looked up below, or setting the seek bar listener
        // fails.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        progressContainer = findViewById(2131298586);
        this.seekBar = findViewById(2131298260);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.totalTimeView = findViewById(2131298675);
        this.currentTimeView = findViewById(2131296823);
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
        return 2131493556;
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
                    // The seek bar shows only when seekBarEnabled is true and the controller is
                    // showing, and in that case the thin progress bar is hidden.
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
        // overrides the choice made in STATE_PLAYING.
        if (playState == VideoView.STATE_PAUSED) {
            seekBar.setVisibility(View.VISIBLE);
        } else if (!this.isSwiping && !this.isSeeking) {
            seekBar.setVisibility(View.GONE);
        }
    }

    public final void updateTimeText() {
        int progressValue = this.seekBar.getProgress();
        long duration = this.controller.getDuration();
        // Maps seek bar progress to a time in the same unit as getDuration. The long math avoids
        // int overflow: progress 500 times a duration of 7,200,000 is 3,600,000,000 before
        // division, beyond int range, and 3,600,000 after dividing by a max of 1000.
        int seekToTime = (int) (((long) progressValue * duration) / ((long) this.seekBar.getMax()));
        TextView textView = this.totalTimeView;
        if (textView != null) {
            textView.setText(ToastUtil.formatTime((int) duration));
        }
        TextView textView2 = this.currentTimeView;
        if (textView2 != null) {
            textView2.setText(ToastUtil.formatTime(seekToTime));
        }
        // Shown when a drag or swipe starts, and hidden again in onStopTrackingTouch.
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setProgress(int duration, int position) {
        // Skipped while the user drags or swipes, so player updates don't overwrite the position
        // being chosen.
        if (!this.isSeeking && !this.isSwiping) {
            SeekBar seekBar = this.seekBar;
            ProgressBar progressBar = this.bottomProgressBar;
            if (seekBar != null) {
                // With no positive duration no ratio can be computed, so the seek bar is only
                // disabled and both bars keep their previous progress.
                if (duration > 0) {
                    seekBar.setEnabled(true);
                    // Scales the played fraction to the seek bar's max; for example, position
                    // 30000 of duration 120000 with max 1000 gives 250. The thin bar gets the same
                    // value.
                    int progress = (int) (((((double) position) * 1.0d) / ((double) duration)) * ((double) seekBar.getMax()));
                    seekBar.setProgress(progress);
                    progressBar.setProgress(progress);
                } else {
                    seekBar.setEnabled(false);
                }
                int bufferedPercentage = this.controller.getBufferedPercentage();
                // At 95 percent or more the buffered mark is set to each bar's full max. Below
                // that the percentage is multiplied by 10, so 40 gives 400, which matches a bar
                // whose max is 1000.
                if (bufferedPercentage >= 95) {
                    seekBar.setSecondaryProgress(seekBar.getMax());
                    progressBar.setSecondaryProgress(progressBar.getMax());
                } else {
                    seekBar.setSecondaryProgress(bufferedPercentage * 10);
                    progressBar.setSecondaryProgress(bufferedPercentage * 10);
                }
            }
            TextView textView = this.totalTimeView;
            if (textView != null) {
                textView.setText(ToastUtil.formatTime(duration));
            }
            TextView textView2 = this.currentTimeView;
            if (textView2 != null) {
                textView2.setText(ToastUtil.formatTime(position));
            }
        }
    }

    @Override
    public final void attach(ControlWrapper holder) {
        this.controller = holder;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        // When the controls hide, the thin progress bar is shown again. Showing them doesn't hide
        // it here; that happens in STATE_PLAYING when the controller is showing.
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
        // Only user drags update the current-time text. The setProgress calls from the player and
        // from the swipe path arrive with fromUser false.
        if (fromUser) {
            int duration = (int) ((((long) progress) * this.controller.getDuration()) / ((long) this.seekBar.getMax()));
            TextView textView = this.currentTimeView;
            if (textView != null) {
                textView.setText(ToastUtil.formatTime(duration));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Setting isSeeking first makes setProgress ignore player updates for the rest of the
        // drag. Progress updates and the auto fade-out are also stopped until onStopTrackingTouch
        // restarts them.
        this.isSeeking = true;
        this.controller.stopProgress();
        this.controller.stopFadeOut();
        updateTimeText();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the final progress to a time as updateTimeText does, then seeks there. The
        // swipe path also calls this method on release.
        int duration = (int) ((((long) seekBar.getProgress()) * this.controller.getDuration()) / ((long) this.seekBar.getMax()));
        this.controller.seekTo(duration);
        this.isSeeking = false;
        this.controller.startProgress();
        this.controller.startFadeOut();
        progressContainer.setVisibility(View.GONE);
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
                // With density 2 the strip is 30 pixels, so in a 200-pixel-high view a press below
                // y 170 is claimed by returning true, which keeps the rest of the gesture coming
                // here. Elsewhere the result of super.onTouchEvent decides.
                if (this.downY > (h - areaHeightThreshold)) {
                    Log.w(tag, "onTouchEvent ACTION_DOWN: return true=");
                    return true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                this.deltaX = event.getX() - downX;
                this.deltaY = event.getY() - downY;

                Log.w(tag,"onTouchEvent ACTION_MOVE: changeX =" + deltaX + ",changeY =" + deltaY);
                // A swipe starts when vertical drift stays under the strip height and horizontal
                // drift passes swipeThreshold and exceeds the vertical drift. With density 2, dx
                // 40 and dy 10 qualify against 30 and 24 pixels.
                if (Math.abs(this.deltaY) < areaHeightThreshold && Math.abs(this.deltaX) > swipeThreshold && Math.abs(this.deltaX) > Math.abs(this.deltaY)) {
                    this.isSwiping = true;
                }

                // Drifting vertically beyond the strip height drops the swipe even after it has
                // started, while a smaller drift keeps it going even if dx falls back.
                if (Math.abs(this.deltaY) > areaHeightThreshold) {
                    this.isSwiping = false;
                }

                if (isSwiping) {
                    int width = getWidth();

                    // Maps the finger's x to 0..1000 across the view's width, whatever the start
                    // point; for example, x 270 in a 1080-pixel-wide view gives 250.
                    int seekto = (int) (event.getX() * 1000.0F) / width;

                    this.seekBar.setVisibility(View.VISIBLE);
                    this.seekBar.setProgress(seekto);

                    this.bottomProgressBar.setProgress(seekto);

                    updateTimeText();

                    Log.w(tag,"onTouchEvent setProgress: seekto =" + seekto);

                }

                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a recognised swipe commits a seek on release, reusing the stop-tracking
                // path; a plain tap or vertical drag seeks nothing.
                if (this.isSwiping) {
                    onStopTrackingTouch(this.seekBar);
                    progressContainer.setVisibility(View.GONE);
                    Log.w(tag,"onTouchEvent ACTION_UP "+"onStopTrackingTouch");

                }
                this.isSwiping = false;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
