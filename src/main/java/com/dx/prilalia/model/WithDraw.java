/*
 * Pairs an account balance and its description text with a list of DictItem entries, with no
 * logic.
 */
package com.dx.prilalia.model;

import java.util.List;

public class WithDraw {

    private String account_balance;
    private String account_balance_desc;
    /**
     * Stored and returned by reference, so edits to the returned list change this object's list.
     * It is null until setList is called.
     */
    private List<DictItem> list;

    public String getAccount_balance() {
        return account_balance;
    }

    public String getAccount_balance_desc() {
        return account_balance_desc;
    }

    public List<DictItem> getList() {
        return list;
    }

    public void setAccount_balance(String account_balance) {
        this.account_balance = account_balance;
    }

    public void setAccount_balance_desc(String account_balance_desc) {
        this.account_balance_desc = account_balance_desc;
    }

    public void setList(List<DictItem> list) {
        this.list = list;
    }

}
