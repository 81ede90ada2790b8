package com.dx.prilalia.model;

/**
 * A title carried as Gson JSON in a friend-request message's content.
 */
public class TitleInMsg {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
