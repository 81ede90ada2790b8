package com.dx.prilalia.model;

import io.rong.imlib.model.SearchConversationResult;

/**
 * A chat search result with the title and avatar shown for its conversation.
 */
public class SealSearchConversationResult extends SearchConversationResult {
    private String title;
    private String portraitUri;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
