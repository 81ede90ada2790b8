/*
 * Requests full audio focus on the music stream for a BaseVideoView and relays each focus change
 * to the main thread as a ScheduledTimeUpdate task. The view is held only through a weak
 * reference, so this helper does not keep it alive.
 */
package media.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import app.anim.ScheduledTimeUpdate;

import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 处理焦点改变监听
 */
public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Bound to the main looper, so focus changes are handled on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AudioManager audioManager;
    public final WeakReference viewRef;
    public boolean focusRequested = false;//曾经请求过焦点
    public boolean paused = false;
    public int focusState = AudioManager.AUDIOFOCUS_NONE;//焦点状态

    public AudioFocusHelper(BaseVideoView videoView) {
        this.viewRef = new WeakReference<>(videoView);
        Context context = videoView.getContext().getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 请求焦点
     */
    public void requestFocus() {
        // No new request is made while focus is already held.
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) {
            return;
        }
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // A denied request leaves focusState unchanged and only records that focus was asked
            // for.
            focusRequested = true;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A repeat of the current state is dropped. Each new value is posted along with this
        // helper and then stored, so the next identical notification is ignored.
        if (this.focusState == focusChange) {
            return;
        }

        handler.post(new ScheduledTimeUpdate(focusChange, 8, this));
        this.focusState = focusChange;
    }
}
