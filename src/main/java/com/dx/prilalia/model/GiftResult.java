/*
 * Read-only holder of the reply to a sent gift: id, key, name, avatar, animation, quantity, price
 * and coins, each exposed only through a getter.
 */
package com.dx.prilalia.model;

/**
 * What the server answers when a gift was sent.
 */
public class GiftResult {
    private String id;
    private String key;
    private String name;
    private String avatar;
    private String animation;
    /**
     * Quantity, price and coins are ints, and nothing here derives coins from price and quantity.
     */
    private int quantity;
    private int price;
    private int coins;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAnimation() {
        return animation;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPrice() {
        return price;
    }

    public int getCoins() {
        return coins;
    }
}
