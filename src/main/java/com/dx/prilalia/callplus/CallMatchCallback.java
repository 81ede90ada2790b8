/*
 * Callback object for CallMatchActivity that serves both as a permission result handler and as an
 * Rx action that stops an active match. Both permission outcomes call the same activity method,
 * with no flag for which one happened. The action acts only on input 0 while the match status is
 * 1, and tears down the running match state and its animation.
 */
package com.dx.prilalia.callplus;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import rx.functions.Action1;

public final class CallMatchCallback implements Action1, OnPermissionCallback {
    public final CallMatchActivity activity;

    /**
     * Keeps the activity for the whole life of this callback; every method works through this
     * reference.
     */
    public CallMatchCallback(CallMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List permissions, boolean allGranted) {
        int i = CallMatchActivity.REQUEST_CODE;
        this.activity.onPermissionResult();
    }

    @Override
    public void onDenied(List permissions, boolean doNotAskAgain) {
        int i = CallMatchActivity.REQUEST_CODE;
        this.activity.onPermissionResult();
    }

    @Override
    public void call(Object input) {
        // The input is unboxed as an Integer, so any other type would throw a ClassCastException
        // and null would throw a NullPointerException.
        if(((Integer)input).intValue()== 0) {
            CallMatchActivity activity = this.activity;
            if(activity.matchState.status == 1) {
                // The pending match runnable is removed before the status is reset, so it cannot
                // run after the match has been stopped.
                activity.handler.removeCallbacks(activity.matchRunnable);
                activity.matchState.status = 0;
                activity.getApplicationContext().setCall_match_ing(0);
                ((LottieAnimationView)activity.binding.matchAnimation).cancelAnimation();
                ((LottieAnimationView)activity.binding.matchAnimation).setVisibility(View.INVISIBLE);
                ((TextView)activity.binding.matchHint).setVisibility(View.INVISIBLE);
                activity.onMatchStopped();
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                // The player may be null or already paused; pause is only called while it is
                // playing.
                if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.pause();
                }
            }
        }
    }
}
