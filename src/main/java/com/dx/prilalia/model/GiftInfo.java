/*
 * Holds a gift list with its total, a balance and the choosable gift counts; two of the getters
 * shape their values on read.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GiftInfo {
    private float balance;
    private List<String> gift_counts;
    @SerializedName("list")
    private List<Gift> gifts;
    private int total;

    public float getBalance() {
        // Whole balances come back as they are; others are cut to one decimal, not rounded, by
        // scaling by 10 and casting to int, so 12.37 becomes 123 and then 12.3.
        if ((int) balance == balance)
            return balance;
        else
            return (((int) (balance * 10)) / 10f);
    }

    public List<String> getGift_counts() {
        // A null or empty list is replaced with the counts 1, 10, 50 and 99 and kept in the field,
        // so later calls return that same list.
        if (gift_counts == null || gift_counts.size() == 0) {
            gift_counts = new ArrayList<>();
            gift_counts.add("1");
            gift_counts.add("10");
            gift_counts.add("50");
            gift_counts.add("99");
        }
        return gift_counts;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public int getTotal() {
        return total;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
