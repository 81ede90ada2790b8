package app.anim;

import android.media.AudioManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.fragment.VideoFragment;

import face.verify.flow.CountdownTimer;
import media.player.AudioFocusHelper;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * A value handed to the main thread, picked by kind: 2 scrolls the video tab strip to the selected
 * tab, 5 shows a face-verify countdown tick, 8 applies an audio focus change to the player.
 */
public final class ScheduledTimeUpdate implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public ScheduledTimeUpdate(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((RecyclerView) ((VideoFragment) target).binding.data).smoothScrollToPosition(value);
                return;
            case 5: {
                CountdownTimer timer = (CountdownTimer) target;
                timer.controller.fragment.onTimeChanged(value, timer.timeLimit);
                return;
            }
            default: {
                // Losing focus pauses a playing video; getting it back resumes one paused that way.
                AudioFocusHelper helper = (AudioFocusHelper) target;
                BaseVideoView view = (BaseVideoView) helper.viewRef.get();
                if (view == null) {
                    return;
                }
                if (value == AudioManager.AUDIOFOCUS_GAIN || value == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
                    if (helper.paused) {
                        helper.paused = false;
                        view.start();
                    }
                } else if (value == AudioManager.AUDIOFOCUS_LOSS || value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (view.isPlaying()) {
                        helper.paused = true;
                        view.pause();
                    }
                }
            }
        }
    }
}
