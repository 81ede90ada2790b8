/*
 * Stand-in for the Aliyun face verification SDK's voice prompt player (vendor AAR, not served; named
 * faceverify.* by its importers): plays one prompt at a time.
 */
package faceverify;

import android.media.MediaPlayer;

public final class AudioPlayer {
    private static MediaPlayer player;

    private AudioPlayer() {
    }

    public static synchronized void play(String path) {
        stop();
        try {
            MediaPlayer p = new MediaPlayer();
            p.setDataSource(path);
            p.setOnCompletionListener(mp -> stop());
            p.prepare();
            p.start();
            player = p;
        } catch (Exception e) {
            player = null;
        }
    }

    /** Stops the prompt being played, if any. */
    public static synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
