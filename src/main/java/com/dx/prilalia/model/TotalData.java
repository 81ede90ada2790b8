/*
 * Wraps one list response: a list of T items with a total, plus a list of Banner advertisements
 * and assorted profile, rank and count values returned alongside it. Every field has a plain
 * getter and setter and nothing is computed, so values come back exactly as stored.
 */
package com.dx.prilalia.model;

import java.util.List;

/**
 * T is erased at run time, so a reflective JSON mapper fills list with T objects only when it is
 * given the full parameterized type of TotalData; otherwise the elements are not T instances and
 * reading them as T fails with a ClassCastException.
 */
public class TotalData<T> {

    private List<Banner> advertisements;
    private String avatar;
    private String nickname;
    /**
     * guardian_value, coins, total and server_count are Strings, not numbers, so any arithmetic or
     * comparison needs parsing by the caller.
     */
    private String guardian_value;
    private String coins;
    private List<T> list;
    private String total;
    private String id;
    /**
     * The mine_* values are ints that read 0 when absent, so a real zero cannot be told from a
     * missing one; ranking itself is a String.
     */
    private int mine_score;
    private int mine_in_rank;
    private int mine_distance;
    private int mine_rank;
    private String ranking;
    private int need_improve_information;

    private int remaining_count;
    private String server_count;
    private int vip_level; // VIP等级

    public List<Banner> getAdvertisements() {
        return advertisements;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoins() {
        return coins;
    }

    public String getGuardian_value() {
        return guardian_value;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, which stays null until set; callers must check before
     * iterating.
     */
    public List<T> getList() {
        return list;
    }

    public int getMine_distance() {
        return mine_distance;
    }

    public int getMine_in_rank() {
        return mine_in_rank;
    }

    public int getMine_rank() {
        return mine_rank;
    }

    public int getMine_score() {
        return mine_score;
    }

    public int getNeed_improve_information() {
        return need_improve_information;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRanking() {
        return ranking;
    }

    public int getRemaining_count() {
        return remaining_count;
    }

    public String getServer_count() {
        return server_count;
    }

    public String getTotal() {
        return total;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setAdvertisements(List<Banner> advertisements) {
        this.advertisements = advertisements;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setGuardian_value(String guardian_value) {
        this.guardian_value = guardian_value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setMine_distance(int mine_distance) {
        this.mine_distance = mine_distance;
    }

    public void setMine_in_rank(int mine_in_rank) {
        this.mine_in_rank = mine_in_rank;
    }

    public void setMine_rank(int mine_rank) {
        this.mine_rank = mine_rank;
    }

    public void setMine_score(int mine_score) {
        this.mine_score = mine_score;
    }

    public void setNeed_improve_information(int need_improve_information) {
        this.need_improve_information = need_improve_information;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRemaining_count(int remaining_count) {
        this.remaining_count = remaining_count;
    }

    public void setServer_count(String server_count) {
        this.server_count = server_count;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
