/*
 * Stand-in for ByteDance AlphaPlayer's ScaleType (com.ss.ugc.android.alpha_player, JitPack, not
 * served; named app.player.scale.* by its importers): how a video is fitted into its view.
 */
package app.player.scale;

public enum ScaleType {
    ScaleToFill
}
