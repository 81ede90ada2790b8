/*
 * Timer ticks for VoiceNoteDialog, reposted on its handler. Type 0 updates the elapsed recording
 * time every 200 ms, and at 30 seconds it stops the recorder and switches the dialog from
 * recording to playback controls. Any other type counts down the remaining playback seconds in
 * titleView once a second while the player is playing.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

public final class VoiceTickRunnable implements Runnable {
    public final int type;
    public final VoiceNoteDialog owner;

    public VoiceTickRunnable(VoiceNoteDialog voiceNoteDialog, int type) {
        this.type = type;
        this.owner = voiceNoteDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                VoiceNoteDialog voiceNoteDialog = this.owner;
                // Whole seconds since timestamp, shown as 00:0s or 00:ss; for example, 7 gives
                // 00:07 and 12 gives 00:12. Polling every 200 ms keeps the shown second close to
                // real time.
                int i = (int) ((currentTimeMillis - voiceNoteDialog.timestamp) / 1000);
                voiceNoteDialog.binding.leftText.setText(i < 10 ? text.StringUtils.concat("00:0", i) : text.StringUtils.concat("00:", i));
                if (i < 30) {
                    voiceNoteDialog.handler.postDelayed(voiceNoteDialog.recordTicker, 200L);
                    return;
                }
                // The recorder is stopped, released and set to null, so later code finds no active
                // recorder.
                MediaRecorder mediaRecorder = voiceNoteDialog.recorder;
                if (mediaRecorder != null) {
                    mediaRecorder.stop();
                    voiceNoteDialog.recorder.release();
                    voiceNoteDialog.recorder = null;
                }
                voiceNoteDialog.setRecordingVisible(false);
                voiceNoteDialog.setPlaybackVisible(true);
                return;
            default:
                VoiceNoteDialog voiceNoteDialog2 = this.owner;
                MediaPlayer mediaPlayer = voiceNoteDialog2.player;
                // Once playback stops, the tick is not reposted, which ends the countdown.
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    return;
                }
                voiceNoteDialog2.playPosition++;
                // Example: with duration 5, the third tick sets playPosition to 3 and shows 2s;
                // once the value goes negative, no further tick is posted.
                int i2 = voiceNoteDialog2.duration - voiceNoteDialog2.playPosition;
                if (i2 >= 0) {
                    voiceNoteDialog2.binding.titleView.setText(i2 + "s");
                    voiceNoteDialog2.handler.postDelayed(voiceNoteDialog2.playTicker, 1000L);
                    return;
                }
                return;
        }
    }
}
