/*
 * Routes clicks in VoiceNoteDialog2 by type. Type 0 closes the dialog with playback stopped, type
 * 1 toggles playback, type 2 runs the action picked by the dialog's mode, and type 3 or any other
 * type opens the author's home page. Types 0, 3 and the default end with the dialog closing, while
 * type 2 closes it only when mode is 1, 2 or 3.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.HomePageActivity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public final class VoiceNoteClickListener implements View.OnClickListener {
    public final int type;
    public final VoiceNoteDialog2 dialog;

    public VoiceNoteClickListener(VoiceNoteDialog2 dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                this.dialog.stopAndDismiss();
                return;
            case 1:
                final VoiceNoteDialog2 dialog = this.dialog;
                // When nothing is playing, startPlayback builds a new player; it returns at once
                // if a player still exists.
                if (!dialog.playing) {
                    dialog.startPlayback();
                } else {
                    MediaPlayer mediaPlayer = dialog.player;
                    // The player is stopped, released and cleared so that the next start can build
                    // a fresh one, because startPlayback refuses to run while player is non-null.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        dialog.player.release();
                        dialog.player = null;
                        dialog.playing = false;
                        dialog.binding.lottieView.cancelAnimation();
                        dialog.binding.playIcon.setImageResource(2131233108);
                    }
                    // The handler may be null; when it is present, removing progressUpdater drops
                    // any pending run of it.
                    Handler handler = dialog.handler;
                    if (handler != null) {
                        handler.removeCallbacks(dialog.progressUpdater);
                    }
                    // Resets the label to the full duration, so a duration of 15 shows "15s".
                    dialog.binding.durationText.setText(dialog.voiceNote.getDuring() + "s");
                }
                return;
            case 2:
                final VoiceNoteDialog2 dialog2 = this.dialog;
                int mode = dialog2.mode;
                // Mode 1 starts a video call, mode 2 an audio call and mode 3 opens a private chat
                // with the note's author; any other mode leaves the dialog open.
                if (mode == 1) {
                    ((BaseActivity) dialog2.getActivity()).callPlusVideo(dialog2.voiceNote.getUser_id(), 0);
                    dialog2.dismiss();
                } else if (mode == 2) {
                    ((BaseActivity) dialog2.getActivity()).callPlusAudio(dialog2.voiceNote.getUser_id(), 0);
                    dialog2.dismiss();
                } else if (mode == 3) {
                    String userId = dialog2.voiceNote.getUser_id();
                    RouteUtils.routeToConversationActivity(dialog2.getActivity(), Conversation.ConversationType.PRIVATE, userId);
                    dialog2.dismiss();
                }
                return;
            case 3:
                VoiceNoteDialog2 dialog3 = this.dialog;
                HomePageActivity.start(dialog3.getContext(), dialog3.voiceNote.getUser_id(), false);
                dialog3.dismiss();
                return;
            default:
                VoiceNoteDialog2 dialog4 = this.dialog;
                HomePageActivity.start(dialog4.getContext(), dialog4.voiceNote.getUser_id(), false);
                dialog4.dismiss();
                return;
        }
    }
}
