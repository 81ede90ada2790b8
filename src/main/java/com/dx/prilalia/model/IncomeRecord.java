/*
 * Record of one balance entry with an account description, a title, an int balance type, a
 * creation time, income and expense amounts as text, and a withdraw status string. It only stores
 * and returns values through its getters and setters.
 */
package com.dx.prilalia.model;

public class IncomeRecord {
    private String account_desc;
    private String balance_title;
    /**
     * Unlike the text fields around it, the balance type is an int, so a missing value reads as 0.
     */
    private int balance_type;
    private String created_at;
    private String expense;
    private String id;
    private String income;
    /**
     * The withdraw status is a String, so callers compare it as text, not as a number.
     */
    private String withdraw_status;

    public String getAccount_desc() {
        return account_desc;
    }

    public String getBalance_title() {
        return balance_title;
    }

    public int getBalance_type() {
        return balance_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpense() {
        return expense;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getWithdraw_status() {
        return withdraw_status;
    }

    public void setAccount_desc(String account_desc) {
        this.account_desc = account_desc;
    }

    public void setBalance_title(String balance_title) {
        this.balance_title = balance_title;
    }

    public void setBalance_type(int balance_type) {
        this.balance_type = balance_type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setWithdraw_status(String withdraw_status) {
        this.withdraw_status = withdraw_status;
    }
}
