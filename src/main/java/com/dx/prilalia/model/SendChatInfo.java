/*
 * Carries the server's answer about sending a chat or notice: a gold total, an error code with the
 * list of codes, wait minutes, a release time and a limit flag. Each getter hands back the stored
 * value untouched, and setters overwrite it without checks.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class SendChatInfo {
    /**
     * Filled from the JSON key golds and written back under that key; as a float, large totals
     * round, e.g. 123456789 reads back as 123456792.
     */
    @SerializedName("golds")private float coins;//发布金币总数
    private int error;//播报所需错误码
    private int[] list;//所有播报所需条件错误码
    private int minutes;//对方是男性达人消息所需等待分钟数
    private String released_at;//新通告可发布时间
    private int target_is_limit;//对方发送新消息限制【0未限制；1已限制】

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public float getCoins() {
        return coins;
    }

    public int getError() {
        return error;
    }

    /**
     * Returns the array itself, not a copy, so changing its elements changes this object.
     */
    public int[] getList() {
        return list;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getReleased_at() {
        return released_at;
    }

    public int getTarget_is_limit() {
        return target_is_limit;
    }

    public void setCoins(float coins) {
        this.coins = coins;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setList(int[] list) {
        this.list = list;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setReleased_at(String atReleased_at) {
        this.released_at = atReleased_at;
    }

    public void setTarget_is_limit(int target_is_limit) {
        this.target_is_limit = target_is_limit;
    }
}
