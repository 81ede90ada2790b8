/*
 * Resets the voice signature screen when a recording finishes playing. It clears the playing flag,
 * restores the idle image and stops the animation. It also frees the player and shows the full
 * duration again. Both type values run the same steps.
 */
package com.dx.prilalia.activity.setting;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import textutil.TextHelper;

public final class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private final VoiceSignatureActivity activity;
    private final int type;

    public VoicePlaybackCompletionListener(VoiceSignatureActivity voiceSignatureActivity, int type) {
        this.type = type;
        this.activity = voiceSignatureActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                VoiceSignatureActivity voiceSignatureActivity = this.activity;
                voiceSignatureActivity.isPlaying = false;
                voiceSignatureActivity.binding.posterImage.setImageResource(2131233111);
                ((LottieAnimationView) voiceSignatureActivity.binding.contentPanel).cancelAnimation();
                // release frees the native player, so the activity's reference is cleared next; a
                // released MediaPlayer must not be used again.
                mediaPlayer.release();
                voiceSignatureActivity.player = null;
                TextView textView = voiceSignatureActivity.binding.titleText;
                // Rewrites the label as the total duration in seconds, e.g. 12 gives 12s,
                // replacing the countdown written by the playback progress task.
                TextHelper.appendAndSet(new StringBuilder(), voiceSignatureActivity.audioDuration, "s", textView);
                break;
            default:
                VoiceSignatureActivity voiceSignatureActivity2 = this.activity;
                voiceSignatureActivity2.isPlaying = false;
                voiceSignatureActivity2.binding.posterImage.setImageResource(2131233111);
                ((LottieAnimationView) voiceSignatureActivity2.binding.contentPanel).cancelAnimation();
                mediaPlayer.release();
                voiceSignatureActivity2.player = null;
                TextView textView2 = voiceSignatureActivity2.binding.titleText;
                TextHelper.appendAndSet(new StringBuilder(), voiceSignatureActivity2.audioDuration, "s", textView2);
                break;
        }
    }
}
