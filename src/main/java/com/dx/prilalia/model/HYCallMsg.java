package com.dx.prilalia.model;

/**
 * The record of a call kept in a call chat message's extra (Gson JSON): the call type (audio/video) and the text shown for it.
 */
public class HYCallMsg {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
