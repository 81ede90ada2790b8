/*
 * Wraps a list of MatchUser with two int flags, can_pay and retrying. getList returns the stored
 * list itself, which is null until set, so a caller's edits change this object.
 */
package com.dx.prilalia.model;

import java.util.List;

public class CallMatch {

    private int can_pay;
    private int retrying;
    private List<MatchUser> list;

    public int getCan_pay() {
        return can_pay;
    }

    public int getRetrying() {
        return retrying;
    }

    public List<MatchUser> getList() {
        return list;
    }

    public void setCan_pay(int can_pay) {
        this.can_pay = can_pay;
    }

    public void setRetrying(int retrying) {
        this.retrying = retrying;
    }

    public void setList(List<MatchUser> list) {
        this.list = list;
    }
}
