/*
 * Holds one invitee's record and the rewards earned by that invitation. The @SerializedName
 * annotations map the JSON keys onto differently named fields. Each reward is kept as a raw int
 * and returned unchanged by its int getter. A second getter returns the same value divided by 100
 * and formatted to two decimals for display. Because both views read one field, a setter changes
 * both at once.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class InviteItem {
    @SerializedName("invitee_id")
    private String user_id;//被邀请人id
    @SerializedName("invitee_name")
    private String user_name;
    @SerializedName("register_reward")
    private int reg_reward;//注册奖励 分
    @SerializedName("call_reward")
    private int call_reward;//通话奖励 分
    @SerializedName("recharge_reward")
    private int charge_reward;
    @SerializedName("register_at")
    private String reg_time;
    private int service_reward;

    private String girl_reg_jl;

    public String getCall_jl() {
        // Divides as a float, then formats with %.2f in the default locale: 1234 gives "12.34", 5
        // gives "0.05" and 0 gives "0.00".
        return String.format("%.2f",
                call_reward * 1.0f / 100);
    }

    public int getCall_reward() {
        return call_reward;
    }

    public String getCharge_jl() {
        return String.format("%.2f",
                charge_reward * 1.0f/ 100);
    }

    public int getCharge_reward() {
        return charge_reward;
    }

    public String getGirl_reg_jl() {
        return girl_reg_jl;
    }

    public String getReg_jl() {
        return String.format("%.2f",
                reg_reward * 1.0f / 100);
    }

    public int getReg_reward() {
        return reg_reward;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getSer_reward() {
        return String.format("%.2f",
                service_reward * 1.0f / 100);
    }

    public int getService_reward() {
        return service_reward;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCall_reward(int call_reward) {
        this.call_reward = call_reward;
    }

    public void setCharge_reward(int charge_reward) {
        this.charge_reward = charge_reward;
    }

    public void setGirl_reg_jl(String girl_reg_jl) {
        this.girl_reg_jl = girl_reg_jl;
    }

    public void setReg_reward(int reg_reward) {
        this.reg_reward = reg_reward;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setService_reward(int service_reward) {
        this.service_reward = service_reward;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
