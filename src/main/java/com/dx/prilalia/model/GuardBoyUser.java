/*
 * Holds one guard's id, avatar, coins, server_count and index; only the index can change after
 * creation.
 */
package com.dx.prilalia.model;

/**
 * One guard of a host, in the guard ranking.
 */
public class GuardBoyUser {
    private String id;
    private String avatar;
    /**
     * Coins and server_count are strings, so any arithmetic on them needs parsing first.
     */
    private String coins;
    private String server_count;
    private int index;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoins() {
        return coins;
    }

    public String getServer_count() {
        return server_count;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
