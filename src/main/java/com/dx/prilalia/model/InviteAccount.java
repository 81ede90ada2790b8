/*
 * Holds an invite account: an int id, nickname, avatar, an external account and real name, an int
 * balance, a gold balance as text, an accumulated reward, a minimum withdrawal amount and a float
 * money-to-coin rate. It only stores values, and no conversion or withdrawal check runs here.
 */
package com.dx.prilalia.model;

public class InviteAccount {
    private int accumulated_reward;
    private String alipay_account;
    private String alipay_real_name;
    private String avatar;
    /**
     * balance is an int while balance_golds is text, so the two are stored independently and never
     * reconciled.
     */
    private int balance;
    private String balance_golds;
    private int id;
    /**
     * The minimum withdrawal amount is only stored here. Comparing a balance against it is left to
     * callers.
     */
    private int min_withdraw_amount;
    /**
     * The rate is a float and is only stored. Any conversion that uses it is left to callers,
     * where float rounding can matter; for example, 0.1f has no exact binary value.
     */
    private float money_coin_rate;
    private String nickname;

    public int getAccumulated_reward() {
        return accumulated_reward;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAlipay_real_name() {
        return alipay_real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBalance() {
        return balance;
    }

    public String getBalance_golds() {
        return balance_golds;
    }

    public int getId() {
        return id;
    }

    public int getMin_withdraw_amount() {
        return min_withdraw_amount;
    }

    public float getMoney_coin_rate() {
        return money_coin_rate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAccumulated_reward(int accumulated_reward) {
        this.accumulated_reward = accumulated_reward;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_real_name(String alipay_real_name) {
        this.alipay_real_name = alipay_real_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBalance_golds(String balance_golds) {
        this.balance_golds = balance_golds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMin_withdraw_amount(int min_withdraw_amount) {
        this.min_withdraw_amount = min_withdraw_amount;
    }

    public void setMoney_coin_rate(float money_coin_rate) {
        this.money_coin_rate = money_coin_rate;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
