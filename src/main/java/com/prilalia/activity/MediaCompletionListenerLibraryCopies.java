package com.prilalia.activity;

import android.media.MediaPlayer;

import playback.FragmentHolder;
import app.viewutil.TaggedWrapper;

/**
 * Copy of AlphaPlayer (DefaultSystemPlayer's media player listeners) internals (MediaCompletionListener): cases of MediaCompletionListener that did the library's own work, moved here unchanged.
 * The library runs its own copy; this reaches non-public members.
 */
final class MediaCompletionListenerLibraryCopies {
    public final int variant;
    public final Object target;

    MediaCompletionListenerLibraryCopies(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.variant) {
            default:
                TaggedWrapper taggedWrapper = ((FragmentHolder) this.target).wrapper;
                // Without a wrapper, the completion has no effect.
                if (taggedWrapper != null) {
                    taggedWrapper.finish();
                    return;
                }
                return;
        }
    }
}
