/*
 * A gesture video controller that shows or hides a loading indicator and a completion view as the
 * player's state changes, sends double taps to an optional listener and turns single taps into
 * play/pause. setPlayState stores each state in playState, which onSingleTapConfirmed reads later,
 * while onPlayStateChanged switches the view visibilities. showCompleteView builds a separate
 * completion component and, when its flag is set, a bottom seek bar. It then allows position
 * changes. The loading indicator comes from setLoadingProgress and may be absent.
 */
package com.dx.prilalia.dkvideo.widget.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dx.prilalia.dkvideo.view.MyCompleteView;
import com.dx.prilalia.view.ProgressView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import gift.GiftCallbackMarker;
import listener.CompleteViewClickListener;
import util.LogUtil;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class MyVideoController extends GestureVideoController {

    /**
     * Optional: every use in onPlayStateChanged checks it for null first, so a controller without
     * one simply skips the indicator.
     */
    public ProgressView loadingProgress; //加载进度条
    // 添加双击监听
    public GiftCallbackMarker doubleTapListener;
    /** The parent sets its own gesture defaults (gestures, seeking, double-tap on). */
    public MyVideoController(FragmentActivity activity) {
        super(activity);
    }

    public MyVideoController(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoController(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initView() {
        // The parent's initView runs first so the layout from getLayoutId is in place before the
        // child lookup below.
        super.initView();
        // completeView stays null until this runs. STATE_PLAYING and STATE_PAUSED use it without a
        // null check, so this must happen before either state arrives.
        completeView = findViewById(2131297858);
    }

    @Override
    public int getLayoutId() {
        return 2131493555;
    }

    /**
     * Set only by initView. Pausing shows it and playing hides it; showCompleteView declares a
     * local of the same name and does not change this field.
     */
    public View completeView;

    /**
     * A copy of the last value passed to setPlayState, 0 until the first call;
     * onSingleTapConfirmed reads it instead of asking the player.
     */
    public int playState;

    /**
     * When true, reaching STATE_PAUSED leaves the completion view hidden.
     */
    public boolean keepCompleteHidden = false;
    @Override
    public final void onPlayStateChanged(int playState) {
        // The parent handles the new state before this class changes any visibility.
        super.onPlayStateChanged(playState);
        LogUtil.logValue(playState, "onPlayStateChanged: playState ", "MyVideoController");
        // Only STATE_PREPARING and STATE_BUFFERING show the loading indicator, and every other
        // listed state hides it. States with no case, such as STATE_PLAYBACK_COMPLETED and
        // STATE_START_ABORT, leave it as it was.
        switch (playState) {
            case VideoView.STATE_ERROR: {
                hashCode();
                int level = LogUtil.level;
                if(null != loadingProgress) loadingProgress.setVisibility(GONE);
                break;
            }
            case VideoView.STATE_IDLE: {
                hashCode();
                int level = LogUtil.level;
                if(null != loadingProgress) loadingProgress.setVisibility(GONE);
                break;
            }
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                if(null != loadingProgress) loadingProgress.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED: {
                hashCode();
                int level = LogUtil.level;
                if(null != loadingProgress) loadingProgress.setVisibility(GONE);
                break;
            }
            case VideoView.STATE_PLAYING: {
                hashCode();
                int level = LogUtil.level;
                if(null != loadingProgress) loadingProgress.setVisibility(GONE);
                // STATE_PLAYING also hides the completion view that STATE_PAUSED may have shown.
                completeView.setVisibility(GONE);
                break;
            }
            case VideoView.STATE_PAUSED: {
                hashCode();
                int level = LogUtil.level;
                if(null != loadingProgress) loadingProgress.setVisibility(GONE);
                // For example, with keepCompleteHidden false a pause shows completeView, and the
                // next STATE_PLAYING hides it again.
                if (!keepCompleteHidden) completeView.setVisibility(View.VISIBLE);
                break;
            }
            // STATE_BUFFERED hides the indicator that STATE_BUFFERING showed.
            case VideoView.STATE_BUFFERED:
                if(null != loadingProgress) loadingProgress.setVisibility(GONE);
                break;
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // The double tap counts as handled only when a listener is set; without one the method
        // returns false.
        if (doubleTapListener != null) {
            doubleTapListener.onDoubleTap();
            return true;
        }
        return false;
    }
    /**
     * Toggles playback only when a player wrapper exists and the state is not STATE_ERROR,
     * STATE_IDLE, STATE_PREPARING, STATE_PREPARED, STATE_PLAYBACK_COMPLETED or STATE_START_ABORT.
     * It always returns true, so the tap is consumed even when nothing happens.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // The check depends on setPlayState having stored the current state; before any call,
        // playState is 0.
        ControlWrapper wrapper = mControlWrapper;
        if (wrapper != null && (playState != VideoView.STATE_ERROR
                && playState != VideoView.STATE_IDLE
                && playState != VideoView.STATE_PREPARING
                && playState != VideoView.STATE_PREPARED
                && playState != VideoView.STATE_START_ABORT
                && playState != VideoView.STATE_PLAYBACK_COMPLETED)) {
            wrapper.togglePlay();
        }
        return true;
    }
    public void setLoadingProgress(ProgressView loadingProgress) {
        this.loadingProgress = loadingProgress;
    }
    public void setOnDoubleTapListener(GiftCallbackMarker listener) {
        this.doubleTapListener = listener;
    }

    /**
     * Builds a hidden MyCompleteView, inflates its content and wires two children to
     * CompleteViewClickListener with indices 0 and 1. setClickable(true) makes the view take
     * touches itself instead of letting them reach the views below it.
     */
    public final void showCompleteView(boolean disableControl) {
        MyCompleteView completeView = new MyCompleteView(getContext());
        completeView.setVisibility(GONE);
        LayoutInflater.from(completeView.getContext()).inflate(2131493558, completeView, true);
        completeView.findViewById(2131297357).setOnClickListener(new CompleteViewClickListener(completeView, 0));
        (completeView.iconView = (ImageView) completeView.findViewById(2131298426))
                .setOnClickListener(new CompleteViewClickListener(completeView, 1));
        completeView.setClickable(true);
        // Both the completion view and a new ErrorView are registered with the controller in one
        // call.
        addControlComponent(completeView, new ErrorView(getContext(), null));

        BottomControlView bottomControlView;
        // The bottom control bar is built and added only when disableControl is true; when it is
        // false, only the completion and error components are added.
        if (disableControl) {
            bottomControlView = new BottomControlView(getContext());
            bottomControlView.seekBarEnabled = true;
            bottomControlView.tag = "BottomControlView";
            bottomControlView.setVisibility(GONE);
            LayoutInflater.from(bottomControlView.getContext())
                    .inflate(bottomControlView.getLayoutId(), bottomControlView, true);
            bottomControlView.progressContainer = (LinearLayout) bottomControlView.findViewById(2131298586);
            (bottomControlView.seekBar = (SeekBar) bottomControlView.findViewById(2131298260))
                    .setOnSeekBarChangeListener(bottomControlView);
            bottomControlView.totalTimeView = (TextView) bottomControlView.findViewById(2131298675);
            bottomControlView.currentTimeView = (TextView) bottomControlView.findViewById(2131296823);
            bottomControlView.bottomProgressBar = (ProgressBar) bottomControlView.findViewById(2131296569);
            // Converts dp to pixels. With density 3.0, bottomAreaHeight is 45 px and
            // swipeThreshold is 36 px; with 2.625 the cast truncates 39.375 to 39 and 31.5 to 31.
            float density = bottomControlView.getResources().getDisplayMetrics().density;
            bottomControlView.bottomAreaHeight = (int) (15.0F * density);
            bottomControlView.swipeThreshold = (int) (density * 12.0F);
            bottomControlView.isSwiping = false;
            addControlComponent(bottomControlView);
        }
        // Runs on both branches, so position changes are enabled whether or not the bottom bar was
        // added.
        setCanChangePosition(true);
    }

    @Override
    public void setPlayState(int playState) {
        // The parent is updated first, then the local copy that onSingleTapConfirmed reads.
        super.setPlayState(playState);
        this.playState = playState;
    }
}
