package com.dx.prilalia.model;

/**
 * A channel a video can be published to.
 */
public class VideoPublishTab {
    private int id;
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
