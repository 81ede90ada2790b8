/*
 * Bundles the data for starting an interaction: a gold coin balance as text, a DictItem list, a
 * Gift list and a list of count strings. Each getter returns the stored reference.
 */
package com.dx.prilalia.model;

import java.util.List;

public class InitInteract {
    private String gold_coin_balance;
    private List<DictItem> interact_messages;
    private List<Gift> gifts;
    /**
     * The counts are Strings, so using one as a number needs parsing.
     */
    private List<String> gift_counts;

    public List<String> getGift_counts() {
        return gift_counts;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public String getGold_coin_balance() {
        return gold_coin_balance;
    }

    public List<DictItem> getInteract_messages() {
        return interact_messages;
    }

    public void setGift_counts(List<String> gift_counts) {
        this.gift_counts = gift_counts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public void setGold_coin_balance(String gold_coin_balance) {
        this.gold_coin_balance = gold_coin_balance;
    }

    public void setInteract_messages(List<DictItem> interact_messages) {
        this.interact_messages = interact_messages;
    }
}
