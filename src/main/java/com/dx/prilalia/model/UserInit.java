/*
 * Holds start-up settings for the signed-in user: two int flags, the channels the user may publish
 * to and may view, a selected menu, heartbeat counts, a same-city switch and a list of server
 * channels. Gson fills the fields, and the class only stores and returns them.
 */
package com.dx.prilalia.model;

import java.util.List;

public class UserInit {

    /**
     * auths_artist and auths_diamond are plain ints, 0 when missing, and this class gives them no
     * other meaning.
     */
    private int auths_artist;
    private int auths_diamond;
    /**
     * Channels for publishing use VideoPublishTab, while channels for viewing use VideoTab, so the
     * two lists cannot be swapped.
     */
    private List<VideoPublishTab> can_publish_channels;
    private SelMenu selected_menu;
    /**
     * Each VideoTab carries its own name, icons and selection flags, described in VideoTab.
     */
    private List<VideoTab> can_show_channels;
    private HeartBeatInfo heartbeat_count_info;
    /**
     * int switch, 0 when the key is missing.
     */
    private int hide_same_city_module;

    /**
     * A third channel list, of FirstTab entries, separate from both video channel lists. Null when
     * absent.
     */
    private List<FirstTab> server_channels;

    public int getAuths_artist() {
        return auths_artist;
    }

    public int getAuths_diamond() {
        return auths_diamond;
    }

    public List<VideoPublishTab> getCan_publish_channels() {
        return can_publish_channels;
    }

    public List<VideoTab> getCan_show_channels() {
        return can_show_channels;
    }

    public HeartBeatInfo getHeartbeat_count_info() {
        return heartbeat_count_info;
    }

    public int getHide_same_city_module() {
        return hide_same_city_module;
    }

    public SelMenu getSelected_menu() {
        return selected_menu;
    }


    public List<FirstTab> getServer_channels() {
        return server_channels;
    }

    public void setAuths_artist(int auths_artist) {
        this.auths_artist = auths_artist;
    }

    public void setAuths_diamond(int auths_diamond) {
        this.auths_diamond = auths_diamond;
    }

    public void setCan_publish_channels(List<VideoPublishTab> can_publish_channels) {
        this.can_publish_channels = can_publish_channels;
    }


    public void setCan_show_channels(List<VideoTab> can_show_channels) {
        this.can_show_channels = can_show_channels;
    }

    public void setHeartbeat_count_info(HeartBeatInfo heartbeat_count_info) {
        this.heartbeat_count_info = heartbeat_count_info;
    }

    public void setHide_same_city_module(int hide_same_city_module) {
        this.hide_same_city_module = hide_same_city_module;
    }

    public void setSelected_menu(SelMenu selected_menu) {
        this.selected_menu = selected_menu;
    }


    public void setServer_channels(List<FirstTab> server_channels) {
        this.server_channels = server_channels;
    }
}
