/*
 * Starts playback once the MediaPlayer is prepared, together with the animation and a one-second
 * progress tick.
 */
package com.dx.prilalia.activity.setting;

import android.media.MediaPlayer;
import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;

public final class VoicePreparedListener implements MediaPlayer.OnPreparedListener {
    private final VoiceSignatureActivity activity;

    public VoicePreparedListener(VoiceSignatureActivity voiceSignatureActivity) {
        this.activity = voiceSignatureActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VoiceSignatureActivity voiceSignatureActivity = this.activity;
        voiceSignatureActivity.player.start();
        ((LottieAnimationView) voiceSignatureActivity.binding.contentPanel).playAnimation();
        // The handler is created only when absent; new Handler() binds to the looper of the thread
        // that calls it.
        if (voiceSignatureActivity.handler == null) {
            voiceSignatureActivity.handler = new Handler();
        }
        // The first progress tick comes after one second; VoiceTimerRunnable then posts itself
        // again while playback continues.
        voiceSignatureActivity.handler.postDelayed(voiceSignatureActivity.playbackProgressTask, 1000L);
    }
}
