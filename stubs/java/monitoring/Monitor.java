/*
 * Stand-in for ByteDance AlphaPlayer's IMonitor (com.ss.ugc.android.alpha_player, JitPack, not
 * served; named monitoring.* by its importer): told how each play attempt ended.
 */
package monitoring;

public interface Monitor {
    void monitor(boolean state, String url, int what, int extra, String errorInfo);
}
