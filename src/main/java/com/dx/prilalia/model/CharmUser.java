/*
 * Pairs an int index and a double money value with an XUser reference. Because money is a double,
 * amounts are binary approximations.
 */
package com.dx.prilalia.model;

public class CharmUser {
    private int index;
    private double money;
    private XUser user;

    public int getIndex() {
        return index;
    }

    public double getMoney() {
        return money;
    }

    public XUser getUser() {
        return user;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setUser(XUser user) {
        this.user = user;
    }
}
