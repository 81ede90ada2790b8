/*
 * Plain record of one gold-coin balance entry with a title, a type, a creation time, a
 * description, an id and separate income and expense amounts. Every value is a String held as
 * given, and the snake_case accessor names match the fields.
 */
package com.dx.prilalia.model;

public class GoldRecord {

    private String balance_title;
    private String balance_type;
    private String created_at;
    /**
     * Income and expense are separate text fields that this class never combines, so a caller must
     * parse both to work out a net change.
     */
    private String expense;
    private String gold_coin_desc;
    private String id;
    private String income;

    public String getBalance_title() {
        return balance_title;
    }

    public String getBalance_type() {
        return balance_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpense() {
        return expense;
    }

    public String getGold_coin_desc() {
        return gold_coin_desc;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public void setBalance_title(String balance_title) {
        this.balance_title = balance_title;
    }

    public void setBalance_type(String balance_type) {
        this.balance_type = balance_type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public void setGold_coin_desc(String gold_coin_desc) {
        this.gold_coin_desc = gold_coin_desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
