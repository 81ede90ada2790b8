/*
 * Groups a list of ChargeItem entries with a balance and a total. The balance is a String and the
 * total is an int, so the balance needs parsing before arithmetic. getList returns the stored list
 * reference.
 */
package com.dx.prilalia.model;

import java.util.List;

public class ChargeGold {
    private List<ChargeItem> list;
    private String gold_coin_balance;
    private int total;

    public List<ChargeItem> getList() {
        return list;
    }

    public String getGold_coin_balance() {
        return gold_coin_balance;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ChargeItem> list) {
        this.list = list;
    }

    public void setGold_coin_balance(String gold_coin_balance) {
        this.gold_coin_balance = gold_coin_balance;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
