/*
 * Stores one record as delivered in JSON: an id, a quantity, an is_used flag, an expiry kept as
 * text and a nested DaojuTemplate. Unlike ChatUserInfo, this class never converts the expiry to
 * milliseconds, and it applies no rule to the quantity.
 */
package com.dx.prilalia.model;

public class Daoju {
    private String expiration_time;
    private String id;
    private int is_used;
    private int quantity;
    private DaojuTemplate template;

    public String getExpiration_time() {
        return expiration_time;
    }

    public String getId() {
        return id;
    }

    public int getIs_used() {
        return is_used;
    }

    public int getQuantity() {
        return quantity;
    }

    public DaojuTemplate getTemplate() {
        return template;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTemplate(DaojuTemplate template) {
        this.template = template;
    }
}
