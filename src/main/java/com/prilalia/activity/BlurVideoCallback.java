/*
 * Player state listener that keeps a BlurVideoActivity reference but overrides none of the base
 * callbacks.
 */
package com.prilalia.activity;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class BlurVideoCallback extends BaseVideoView.SimpleOnStateChangeListener {
    public final BlurVideoActivity activity;

    public BlurVideoCallback(BlurVideoActivity blurVideoActivity) {
        this.activity = blurVideoActivity;
    }
}
