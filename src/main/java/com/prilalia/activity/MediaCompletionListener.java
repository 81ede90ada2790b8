/*
 * Cleans up after a voice clip finishes playing. The variant picks the owner: 0 HomePageActivity,
 * 1 HomePageActivity4, 2 HomePageOldActivity, 3 VoiceNoteDialog2, 4 VoiceNoteDialog. Each case
 * releases the MediaPlayer, nulls the owner's player field, clears its playing flag, resets the
 * play icon and stops the Lottie animation. The two dialogs also reset their duration label.
 * Variants above 4 do nothing, and MediaPreparedListener uses the same numbering for starting
 * playback.
 */
package com.prilalia.activity;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.call.ui.CallUtils2;
import app.dialog.VoiceNoteDialog;
import app.dialog.VoiceNoteDialog2;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int variant;
    /**
     * target must be the class that matches the variant; otherwise the cast in onCompletion throws
     * ClassCastException.
     */
    public final Object target;

    public MediaCompletionListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.variant) {
            case 0:
                // The player is released and the owner's field is cleared, so each later play
                // needs a newly created player.
                mediaPlayer.release();
                HomePageActivity homePageActivity = (HomePageActivity) this.target;
                homePageActivity.voicePlayer = null;
                homePageActivity.isVoicePlaying = false;
                homePageActivity.binding.voicePlayIcon.setImageResource(2131233098);
                homePageActivity.binding.voiceAnimation.cancelAnimation();
                return;
            case 1:
                mediaPlayer.release();
                HomePageActivity4 homePageActivity4 = (HomePageActivity4) this.target;
                homePageActivity4.mediaPlayer = null;
                homePageActivity4.voicePlaying = false;
                homePageActivity4.binding.animationIcon.setImageResource(2131233098);
                homePageActivity4.binding.animationView.cancelAnimation();
                return;
            case 2:
                mediaPlayer.release();
                HomePageOldActivity homePageOldActivity = (HomePageOldActivity) this.target;
                homePageOldActivity.mediaPlayer = null;
                homePageOldActivity.isVoicePlaying = false;
                homePageOldActivity.binding.markIcon.setImageResource(2131233098);
                homePageOldActivity.binding.loadingAnimation.cancelAnimation();
                return;
            case 3:
                VoiceNoteDialog2 voiceNoteDialog2 = (VoiceNoteDialog2) this.target;
                voiceNoteDialog2.playing = false;
                voiceNoteDialog2.binding.playIcon.setImageResource(2131233108);
                voiceNoteDialog2.binding.lottieView.cancelAnimation();
                mediaPlayer.release();
                voiceNoteDialog2.player = null;
                // The label is reset to the note's full length plus "s"; for example, a getDuring
                // of 12 shows "12s".
                voiceNoteDialog2.binding.durationText.setText(voiceNoteDialog2.voiceNote.getDuring() + "s");
                return;
            case 4:
                VoiceNoteDialog voiceNoteDialog = (VoiceNoteDialog) this.target;
                voiceNoteDialog.isPlaying = false;
                voiceNoteDialog.binding.playIcon.setImageResource(2131233111);
                ((LottieAnimationView) voiceNoteDialog.binding.lottieView).cancelAnimation();
                mediaPlayer.release();
                voiceNoteDialog.player = null;
                // This dialog builds the same seconds label from its own duration field through
                // CallUtils2, with "s" passed as the suffix.
                CallUtils2.setTextFromBuilder(new StringBuilder(), voiceNoteDialog.duration, "s", voiceNoteDialog.binding.durationText);
                return;
        }
    }
}
