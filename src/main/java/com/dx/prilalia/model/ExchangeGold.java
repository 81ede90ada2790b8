/*
 * Holds an int balance, a separate display text for it and a list of ChargeItem entries, as read
 * from JSON. The int and the text are independent fields, so setting one does not refresh the
 * other.
 */
package com.dx.prilalia.model;

import java.util.List;

public class ExchangeGold {
    private int account_balance;
    private String account_balance_desc;
    private List<ChargeItem> list;

    public int getAccount_balance() {
        return account_balance;
    }

    public String getAccount_balance_desc() {
        return account_balance_desc;
    }

    public List<ChargeItem> getList() {
        return list;
    }

    public void setAccount_balance(int account_balance) {
        this.account_balance = account_balance;
    }

    public void setAccount_balance_desc(String account_balance_desc) {
        this.account_balance_desc = account_balance_desc;
    }

    public void setList(List<ChargeItem> list) {
        this.list = list;
    }
}
