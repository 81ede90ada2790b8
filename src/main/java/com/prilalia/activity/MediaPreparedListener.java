/*
 * Starts playback once a MediaPlayer has finished preparing. The variant picks the owner: 0
 * HomePageActivity, 1 HomePageActivity4, 2 HomePageOldActivity, 3 VoiceNoteDialog2. Each case
 * starts the owner's stored player and its Lottie animation. Any other variant does nothing.
 */
package com.prilalia.activity;

import android.media.MediaPlayer;
import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;

import app.dialog.VoiceNoteDialog2;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int variant;
    public final Object target;

    public MediaPreparedListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.variant) {
            case 0:
                HomePageActivity homePageActivity = (HomePageActivity) this.target;
                // The owner's field is started rather than the mediaPlayer argument, so that field
                // must still point to the player being prepared.
                homePageActivity.voicePlayer.start();
                homePageActivity.binding.voiceAnimation.playAnimation();
                return;
            case 1:
                HomePageActivity4 homePageActivity4 = (HomePageActivity4) this.target;
                homePageActivity4.mediaPlayer.start();
                homePageActivity4.binding.animationView.playAnimation();
                return;
            case 2:
                HomePageOldActivity homePageOldActivity = (HomePageOldActivity) this.target;
                homePageOldActivity.mediaPlayer.start();
                homePageOldActivity.binding.loadingAnimation.playAnimation();
                return;
            case 3:
                VoiceNoteDialog2 voiceNoteDialog2 = (VoiceNoteDialog2) this.target;
                voiceNoteDialog2.player.start();
                voiceNoteDialog2.binding.lottieView.playAnimation();
                // The handler is created on the first prepare and reused after that.
                // progressUpdater first runs one second after playback starts.
                if (voiceNoteDialog2.handler == null) {
                    voiceNoteDialog2.handler = new Handler();
                }
                voiceNoteDialog2.handler.postDelayed(voiceNoteDialog2.progressUpdater, 1000L);
                return;
        }
    }
}
