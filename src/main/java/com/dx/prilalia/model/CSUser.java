package com.dx.prilalia.model;

/**
 * Customer-service account the app opens a private chat with.
 */
public class CSUser {
    private String id;

    public String getId() {
        return id;
    }
}
