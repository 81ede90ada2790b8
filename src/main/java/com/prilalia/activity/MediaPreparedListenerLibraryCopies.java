package com.prilalia.activity;

import android.media.MediaPlayer;

import com.dx.prilalia.fragment.DispatchHolder;

import player.MessageSender;
import playback.FragmentHolder;

/**
 * Copy of AlphaPlayer (DefaultSystemPlayer's media player listeners) internals (MediaPreparedListener): cases of MediaPreparedListener that did the library's own work, moved here unchanged.
 * The library runs its own copy; this reaches non-public members.
 */
final class MediaPreparedListenerLibraryCopies {
    public final int variant;
    public final Object target;

    MediaPreparedListenerLibraryCopies(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.variant) {
            default:
                // If no dispatch holder is set, the prepare event is dropped.
                DispatchHolder dispatchHolder = ((FragmentHolder) this.target).dispatchHolder;
                if (dispatchHolder != null) {
                    MessageSender messageSender = (MessageSender) dispatchHolder.target;
                    messageSender.send(MessageSender.obtain(3, null));
                }
                return;
        }
    }
}
