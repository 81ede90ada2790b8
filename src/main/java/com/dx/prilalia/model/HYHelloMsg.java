package com.dx.prilalia.model;

/**
 * The body of a say-hello chat message (HY:HelloMsg): the greeting text as Gson JSON.
 */
public class HYHelloMsg {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
