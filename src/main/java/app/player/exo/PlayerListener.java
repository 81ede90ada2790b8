/*
 * Receives player events for one ExoMediaPlayer and forwards them to MessageSender objects held in
 * that player's fields. Errors are reported to an optional monitor and passed to handleError.
 * State 3 sends a message obtained with code 3, and state 4 calls finish on the wrapper. Size
 * changes update the player's dimensions, and the first rendered frame notifies a listener. Each
 * path checks its player field for null and does nothing when it is unset.
 */
package app.player.exo;

import android.util.Log;

import app.util4.Mappings;

import player.MessageSender;

import monitoring.Monitor;

import playback.FormatHolder;
import playback.PlayerEventListener;

import video.VideoSize;

public final class PlayerListener implements PlayerEventListener {
    public final ExoMediaPlayer player;

    public PlayerListener(ExoMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlayerError(FormatHolder error) {
        if (player.handler != null) {
            String eg = Mappings.concatTwo(
                    "mediaPlayer error, info: ",
                    "ExoPlayer on error: " + Log.getStackTraceString(error)
            );
            MessageSender sender = (MessageSender) player.handler.b;
            Monitor monitor = sender.monitor;
            if (monitor != null) {
                // The report carries false, two zeroes, the source URL and the built message;
                // handleError runs whether or not a monitor exists.
                monitor.monitor(false, sender.dataSource.getUrl(), 0, 0, eg);
            }
            sender.handleError();
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == 3) {
            if (player.holder != null) {
                MessageSender sender = (MessageSender) player.holder.target;
                sender.getClass();
                sender.send(MessageSender.obtain(3, null));
            }
        }

        if (playbackState == 4) {
            if (player.wrapper != null) {
                player.wrapper.finish();
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        player.videoWidth = videoSize.width;
        player.videoHeight = videoSize.height;
    }

    @Override
    public final void onRenderedFirstFrame() {
        if (player.reference != null) {
            ((MessageSender) player.reference.target).getListener().onFirstFrame();
        }
    }
}
