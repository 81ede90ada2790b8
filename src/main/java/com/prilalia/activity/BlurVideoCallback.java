package com.prilalia.activity;

import video.VideoCallback;

/**
 * It only keeps the activity it was created with.
 */
public final class BlurVideoCallback implements VideoCallback {
    public final BlurVideoActivity activity;

    public BlurVideoCallback(BlurVideoActivity blurVideoActivity) {
        this.activity = blurVideoActivity;
    }
}
