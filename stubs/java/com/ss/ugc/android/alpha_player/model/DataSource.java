/*
 * Stand-in for ByteDance AlphaPlayer's DataSource (com.ss.ugc.android.alpha_player, JitPack, not
 * served): the video an alpha player plays.
 */
package com.ss.ugc.android.alpha_player.model;

public class DataSource {
    private final String url;

    public DataSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
