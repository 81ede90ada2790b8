/*
 * Holds account balances, withdrawal limits and payout account details as a Gson-mapped bean with
 * one getter and setter per field. Under Gson's default naming, JSON keys match field names,
 * except that withdraw_money is filled from the key withdrawable_money. Absent keys leave the
 * Strings and the list null and the ints at 0.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountInfo {
    private String alipay_account;
    private String alipay_real_name;
    private String complimentary_balance;
    private String exchange_balance;
    private String income_balance;
    /**
     * A whole-number amount, unlike the String balances. A JSON value with a fraction, or a
     * non-numeric string, makes Gson's parse of this field fail.
     */
    private int min_withdraw_amount;
    private String mine_balance;
    private String recharge_balance;
    /**
     * Also an int, so it follows the same parsing rule as min_withdraw_amount and reads 0 when the
     * key is absent.
     */
    private int unsettled_amount;
    /**
     * Null rather than empty when the key is missing, so code that iterates it needs a null check
     * first.
     */
    private List<String> withdraw_info;
    /**
     * The JSON key differs from the field and accessor names: the payload's withdrawable_money
     * lands here and is read through getWithdraw_money.
     */
    @SerializedName("withdrawable_money")
    private String withdraw_money;
    private String withdrawable_money_desc;

    public String getAlipay_account() {
        return this.alipay_account;
    }

    public String getAlipay_real_name() {
        return this.alipay_real_name;
    }

    public String getComplimentary_balance() {
        return this.complimentary_balance;
    }

    public String getExchange_balance() {
        return this.exchange_balance;
    }

    public String getIncome_balance() {
        return this.income_balance;
    }

    public int getMin_withdraw_amount() {
        return this.min_withdraw_amount;
    }

    public String getMine_balance() {
        return this.mine_balance;
    }

    public String getRecharge_balance() {
        return this.recharge_balance;
    }

    public int getUnsettled_amount() {
        return this.unsettled_amount;
    }

    public List<String> getWithdraw_info() {
        return this.withdraw_info;
    }

    public String getWithdraw_money() {
        return this.withdraw_money;
    }

    public String getWithdrawable_money_desc() {
        return this.withdrawable_money_desc;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_real_name(String alipay_real_name) {
        this.alipay_real_name = alipay_real_name;
    }

    public void setComplimentary_balance(String complimentary_balance) {
        this.complimentary_balance = complimentary_balance;
    }

    public void setExchange_balance(String exchange_balance) {
        this.exchange_balance = exchange_balance;
    }

    public void setIncome_balance(String income_balance) {
        this.income_balance = income_balance;
    }

    public void setMin_withdraw_amount(int min_withdraw_amount) {
        this.min_withdraw_amount = min_withdraw_amount;
    }

    public void setMine_balance(String mine_balance) {
        this.mine_balance = mine_balance;
    }

    public void setRecharge_balance(String recharge_balance) {
        this.recharge_balance = recharge_balance;
    }

    public void setUnsettled_amount(int unsettled_amount) {
        this.unsettled_amount = unsettled_amount;
    }

    public void setWithdraw_info(List<String> withdraw_info) {
        this.withdraw_info = withdraw_info;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public void setWithdrawable_money_desc(String withdrawable_money_desc) {
        this.withdrawable_money_desc = withdrawable_money_desc;
    }
}
