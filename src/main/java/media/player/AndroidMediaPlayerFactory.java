/*
 * Builds AndroidMediaPlayer instances with type 11 and enabled false, giving each one the
 * application context rather than the caller's context.
 */
package media.player;

import android.content.Context;

import app.codec.AsnHolder;

public final class AndroidMediaPlayerFactory extends PlayerFactory {

    @Override
    public AsnHolder create(Context context) {
        AndroidMediaPlayer mediaPlayer = new AndroidMediaPlayer(11, false);
        mediaPlayer.context = context.getApplicationContext();
        return mediaPlayer;
    }
}
