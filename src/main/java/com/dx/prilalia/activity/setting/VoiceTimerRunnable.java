/*
 * Periodic UI tasks for the voice signature screen, picked by type. Type 0 updates the elapsed
 * recording time every 200 ms and ends recording at 60 seconds. Other types count down the
 * remaining playback seconds once a second. Each task posts itself again on the activity's handler
 * until its stop condition holds.
 */
package com.dx.prilalia.activity.setting;

import android.media.MediaPlayer;
import android.widget.TextView;

import text.StringUtils;

public final class VoiceTimerRunnable implements Runnable {
    private final VoiceSignatureActivity activity;
    private final int type;

    public VoiceTimerRunnable(VoiceSignatureActivity voiceSignatureActivity, int type) {
        this.type = type;
        this.activity = voiceSignatureActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String strN;
        switch (this.type) {
            case 0:
                long jCurrentTimeMillis = System.currentTimeMillis();
                VoiceSignatureActivity voiceSignatureActivity = this.activity;
                // Whole seconds since recordStartTime, truncated; e.g. 12345 ms gives 12.
                int iCurrentTimeMillis2 = (int) ((jCurrentTimeMillis - voiceSignatureActivity.recordStartTime) / 1000);
                // Pads the time to two digits: 7 shows 00:07 and 42 shows 00:42.
                if (iCurrentTimeMillis2 < 10) {
                    strN = StringUtils.concat("00:0", iCurrentTimeMillis2);
                } else {
                    strN = StringUtils.concat("00:", iCurrentTimeMillis2);
                }
                ((TextView) voiceSignatureActivity.binding.chapterPanel).setText(strN);
                // Below 60 seconds the task runs again after 200 ms, so the label updates several
                // times per second; at 60 it stops recording, resets the button and shows the
                // recorded state.
                if (iCurrentTimeMillis2 < 60) {
                    voiceSignatureActivity.handler.postDelayed(voiceSignatureActivity.recordTimerTask, 200L);
                    break;
                } else {
                    voiceSignatureActivity.stopRecording();
                    voiceSignatureActivity.updateRecordButton(false);
                    voiceSignatureActivity.showRecordedState(true);
                    break;
                }
            default:
                VoiceSignatureActivity voiceSignatureActivity2 = this.activity;
                MediaPlayer mediaPlayer = voiceSignatureActivity2.player;
                // Ticking stops once the player is gone or no longer playing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // Each one-second tick adds one to playbackPosition; e.g. a duration of 10
                    // after 3 ticks shows 7s.
                    voiceSignatureActivity2.playbackPosition++;
                    int i = voiceSignatureActivity2.audioDuration - voiceSignatureActivity2.playbackPosition;
                    // Once the remaining count goes negative, the task stops posting itself.
                    if (i >= 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(i);
                        sb.append("s");
                        voiceSignatureActivity2.binding.titleText.setText(sb.toString());
                        voiceSignatureActivity2.handler.postDelayed(voiceSignatureActivity2.playbackProgressTask, 1000L);
                        break;
                    }
                }
                break;
        }
    }
}
