/*
 * Routes the clicks of CallMatchActivity's controls to a behaviour chosen by the kind given at
 * construction. Kind 0 calls onEnterClick, 1 toggles background music, 2 stops matching, 3 starts
 * or resumes matching, and any other value handles leaving the screen. The listener keeps no state
 * of its own. Every branch reads and writes the activity's public fields (handler, matchRunnable,
 * callManager, heartBeatInfo, binding) and the app-wide match flag. What kind 3 sets up on start
 * (the posted matchRunnable, matchRound, the animation, the flag) is what kind 2 tears down.
 */
package com.dx.prilalia.callplus;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.R;
import com.dx.prilalia.model.CallMatch;
import com.dx.prilalia.model.HeartBeatInfo;

import toast.ToastUtil;

/**
 * CallMatchActivity 各按钮的点击处理，由 kind 区分。
 */
public final class CallMatchClickListener implements View.OnClickListener {

    /**
     * Fixed per button when the activity creates the listener; any value outside 0 to 3 falls to
     * the default branch.
     */
    public final int kind;
    public final CallMatchActivity activity;

    public CallMatchClickListener(CallMatchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.onEnterClick();
                break;
            }
            case 1: {
                // 背景音乐播放/暂停切换
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                // With no player created the click does nothing; musicPaused is set in both
                // directions together with the icon, so it records whether the user paused the
                // music.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        activity.mediaPlayer.pause();
                        ((ImageView) activity.binding.ivMusic).setImageResource(R.mipmap.callplus_youmosix);
                        activity.musicPaused = true;
                    } else {
                        ((ImageView) activity.binding.ivMusic).setImageResource(R.mipmap.callplus_jin);
                        activity.musicPaused = false;
                        try {
                            activity.mediaPlayer.start();
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            }
            case 2: {
                // Removing the delayed matchRunnable before matchRound drops to 0 keeps a queued
                // round from running after the reset; setCall_match_ing(0) clears the app-wide
                // flag that the summary-message handler in CallPlusEventListener reads.
                activity.handler.removeCallbacks(activity.matchRunnable);
                activity.callManager.matchRound = 0;
                activity.getApplicationContext().setCall_match_ing(0);
                ((LottieAnimationView) activity.binding.lottieMatch).cancelAnimation();

                ((LottieAnimationView) activity.binding.lottieMatch).setVisibility(View.INVISIBLE);
                activity.refreshMatchState();

                // The call is stopped only after the flags and UI are reset, the same order
                // CallMatchStateAction uses for its stop event.
                activity.callManager.stopCall();
                ((TextView) activity.binding.tvFreeTip).setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                // Without permission the request is made instead of matching; a grant comes back
                // through the permission callbacks' onGranted, which sets permissionGranted.
                if (!activity.permissionGranted) {
                    activity.requestMatchPermission();
                } else {
                    // needInitMatch is true for the first start and again after
                    // CallMatchStopPermissionCallback.call, so the full setup below runs then and
                    // the shorter resume branch otherwise.
                    if (activity.needInitMatch) {
                        activity.needInitMatch = false;
                        activity.callManager = CallManager.getInstance();
                        // initCall returns at once when its configured flag is already set, so
                        // only the first start configures the SDK.
                        CallPlusManager2.getInstance().initCall();
                        RCCallPlusClient.getInstance().enableSpeaker(true);

                        HeartBeatInfo heartBeatInfo = activity.heartBeatInfo;
                        // isHearted follows whether free uses remain: for example available_count
                        // 3 sets it and copies the heartbeat duration, while 0 or no heartBeatInfo
                        // clears it.
                        if (heartBeatInfo != null && heartBeatInfo.getAvailable_count() > 0) {
                            activity.callManager.isHearted = true;
                            activity.callManager.heartbeatDuration = activity.heartBeatInfo.getHeartbeat_duration();
                        } else {
                            activity.callManager.isHearted = false;
                        }

                        activity.requestHeartBeat(false);
                        // The app-wide flag encodes the match type: matchType 1 stores 1, every
                        // other type stores 2, and 0 means not matching.
                        if (activity.matchType == 1) {
                            activity.getApplicationContext().setCall_match_ing(1);
                        } else {
                            activity.getApplicationContext().setCall_match_ing(2);
                        }
                        // The first round runs 2000 ms later on the activity's handler; kind 2,
                        // the default branch and the stop events remove this same runnable.
                        activity.handler.postDelayed(activity.matchRunnable, 2000);

                        activity.callManager.matchRound = 1;
                        ((LottieAnimationView) activity.binding.lottieMatch).playAnimation();
                        ((LottieAnimationView) activity.binding.lottieMatch).setVisibility(View.VISIBLE);
                        activity.refreshMatchState();
                        HeartBeatInfo currentInfo = activity.heartBeatInfo;
                        // The free-match tip appears only when no free use is left or no heartbeat
                        // info is loaded.
                        if (currentInfo == null || currentInfo.getAvailable_count() <= 0) {
                            ((TextView) activity.binding.tvFreeTip).setVisibility(View.VISIBLE);
                        }
                    } else {
                        activity.callManager.matchRound = 1;
                        HeartBeatInfo heartBeatInfo = activity.heartBeatInfo;
                        if (heartBeatInfo == null || heartBeatInfo.getAvailable_count() <= 0) {
                            ((TextView) activity.binding.tvFreeTip).setVisibility(View.VISIBLE);
                        }
                        ((LottieAnimationView) activity.binding.lottieMatch).playAnimation();
                        ((LottieAnimationView) activity.binding.lottieMatch).setVisibility(View.VISIBLE);

                        activity.refreshMatchState();
                        // A heartbeat match sets matcherIndex to 10000000 before syncMatchQueue
                        // runs, so the sync sees that value.
                        if (activity.callManager.isHearted) {
                            activity.callManager.matcherIndex = 10000000;
                        }
                        activity.syncMatchQueue();
                    }
                }
                break;
            }
            default: {
                CallManager callManager = activity.callManager;
                CallMatch callMatch = callManager.callMatch;
                // Three outcomes: no match and no search running shows a wait toast; a match whose
                // can_pay is 0 opens the recharge dialog at most once until rechargeDialogShowing
                // is cleared; anything else, including a null match while a search is running,
                // closes the screen.
                if (callMatch == null && !callManager.searching) {
                    ToastUtil.show("请稍候");
                }else if (callMatch != null && callMatch.getCan_pay() == 0) {
                    if (!activity.rechargeDialogShowing) {
                        activity.rechargeDialogShowing = true;
                        activity.showRechargeDialog();
                    }
                } else {
                    // While a search is running the pending round and queue are left alone;
                    // otherwise the round is cancelled and the queue synced before finish.
                    if (!activity.callManager.searching) {
                        activity.handler.removeCallbacks(activity.matchRunnable);
                        activity.syncMatchQueue();
                    }
                    activity.finish();
                }
                break;
            }
        }
    }
}
