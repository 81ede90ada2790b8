package app.player;

import app.player.scale.ScaleType;

/** What the gift-video player reports while it plays: start, end, and the size of each video. */
public interface PlayerActionListener {
    void startAction();

    void endAction();

    void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType);
}
