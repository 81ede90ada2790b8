// Stand-in for RongCloud IMKit's io.rong.imkit.manager.AudioPlayManager (not served here): plays a
// voice message's file with MediaPlayer, one at a time.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public interface IAudioPlayListener {
        void onStart(Uri uri);

        void onStop(Uri uri);

        void onComplete(Uri uri);
    }

    private MediaPlayer player;
    private Uri playing;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener l) {
        stopPlay();
        playing = uri;
        listener = l;
        try {
            player = new MediaPlayer();
            player.setDataSource(context, uri);
            player.setOnCompletionListener(mp -> {
                Uri done = playing;
                IAudioPlayListener cb = listener;
                reset();
                if (cb != null) {
                    cb.onComplete(done);
                }
            });
            player.prepare();
            player.start();
            if (l != null) {
                l.onStart(uri);
            }
        } catch (Exception e) {
            reset();
            if (l != null) {
                l.onStop(uri);
            }
        }
    }

    public void stopPlay() {
        if (player == null) {
            return;
        }
        Uri uri = playing;
        IAudioPlayListener l = listener;
        player.stop();
        reset();
        if (l != null) {
            l.onStop(uri);
        }
    }

    private void reset() {
        if (player != null) {
            player.release();
        }
        player = null;
        playing = null;
        listener = null;
    }

    public boolean isPlaying() {
        return player != null;
    }

    public Uri getPlayingUri() {
        return playing;
    }
}
