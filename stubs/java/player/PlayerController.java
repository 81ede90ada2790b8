/*
 * Stand-in for ByteDance AlphaPlayer's IPlayerController (com.ss.ugc.android.alpha_player, JitPack,
 * not served; named player.* by its importers): the controller of one alpha-video player.
 */
package player;

public interface PlayerController {
    void release();
}
