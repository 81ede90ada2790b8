package com.dx.prilalia.model;

/**
 * One automatic customer-service reply text.
 */
public class Content {
    private String content;

    public String getContent() {
        return content;
    }
}
