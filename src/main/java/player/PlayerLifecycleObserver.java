/*
 * Ties a player to its screen's lifecycle, so onPause stops it and onResume starts it again. For a
 * MediaPlayer, pausedHere carries state from onPause to onResume so that only playback this
 * observer stopped is restarted. Any kind other than 1 is cast to MyVideoView.
 */
package player;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dx.prilalia.view.MyVideoView;

/**
 * Pauses a player while its screen is paused and resumes it with the screen. kind 1 holds a
 * MediaPlayer, kind 2 a MyVideoView.
 */
public final class PlayerLifecycleObserver implements DefaultLifecycleObserver {
    private final Object player;
    private final int kind;
    /**
     * True only from an onPause that found the MediaPlayer playing until the next onResume.
     */
    private boolean pausedHere;

    public PlayerLifecycleObserver(Object player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (kind == 1) {
            MediaPlayer mediaPlayer = (MediaPlayer) player;
            pausedHere = mediaPlayer.isPlaying();
            if (pausedHere) mediaPlayer.pause();
        } else {
            ((MyVideoView) player).pause();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (kind == 1) {
            if (pausedHere) ((MediaPlayer) player).start();
            // Cleared so that a later onResume with no new pause does not restart playback.
            pausedHere = false;
        } else {
            ((MyVideoView) player).resume();
        }
    }
}
