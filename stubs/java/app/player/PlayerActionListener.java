/*
 * Stand-in for ByteDance AlphaPlayer's IPlayerAction (com.ss.ugc.android.alpha_player, JitPack, not
 * served; named app.player.* by its importers): told when an alpha video starts, ends and how it is
 * scaled.
 */
package app.player;

import app.player.scale.ScaleType;

public interface PlayerActionListener {
    void startAction();

    void endAction();

    void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType);
}
