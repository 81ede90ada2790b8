/*
 * An order record read through getters, with the ordering user nested as an FUser. status is the
 * only field that can change afterwards, through setStatus.
 */
package com.dx.prilalia.model;

/**
 * An order of a talent service.
 */
public class TalentOrder {
    private int id;
    private String name;
    private String label;
    private String icon;
    private String created_at;
    private int quantity;
    private int duration;
    /**
     * Gold amounts are kept as text, so any arithmetic on them needs parsing first.
     */
    private String income_golds;
    private String expend_golds;
    /**
     * status and rong_status are separate int codes that both read 0 when unset.
     */
    private int status;
    private int rong_status;
    private FUser user;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getDuration() {
        return duration;
    }

    public String getIncome_golds() {
        return income_golds;
    }

    public String getExpend_golds() {
        return expend_golds;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes the local status only; rong_status and the other fields keep the values they had.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getRong_status() {
        return rong_status;
    }

    public FUser getUser() {
        return user;
    }
}
