package com.dx.prilalia.model;

/**
 * The menu the user init selects.
 */
public class SelMenu {
    private String name;

    public String getName() {
        return name;
    }
}
