/*
 * Holds a user's VIP state as Gson reads it: the level, an expiration string, an avatar, a list of
 * VipPower entries and a list of VipTimeType entries. The class only stores and returns these
 * values.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipInfo {

    private int vip_level;
    /**
     * Kept as the raw server string and never parsed, so expiry checks have to parse it elsewhere.
     */
    private String vip_expiration_time;
    private String avatar;
    /**
     * Filled from the JSON key "vip_info", while the accessors use the vip_powers name.
     */
    @SerializedName("vip_info")
    private List<VipPower> vip_powers;
    /**
     * VipTimeType entries under the plain name "list". Null when the key is absent.
     */
    private List<VipTimeType> list;

    public String getAvatar() {
        return avatar;
    }

    public List<VipTimeType> getList() {
        return list;
    }

    public String getVip_expiration_time() {
        return vip_expiration_time;
    }

    public int getVip_level() {
        return vip_level;
    }

    public List<VipPower> getVip_powers() {
        return vip_powers;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setList(List<VipTimeType> list) {
        this.list = list;
    }

    public void setVip_expiration_time(String vip_expiration_time) {
        this.vip_expiration_time = vip_expiration_time;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public void setVip_powers(List<VipPower> vip_powers) {
        this.vip_powers = vip_powers;
    }
}
