/*
 * Gives the IM kit's conversation list three fixed answers: which conversation types it lists, how
 * each list is filtered and whether any type is gathered.
 */
package com.dx.prilalia.rong;

import io.rong.imkit.config.DataProcessor;
import io.rong.imlib.model.Conversation;

import java.util.List;

/** The conversation list shows private chats; nothing is filtered out or gathered. */
public class MyDataProcessor implements DataProcessor<Conversation> {

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        // A new one-element array is built on every call, so PRIVATE is the only type listed.
        return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE};
    }

    @Override
    public List<Conversation> filtered(List<Conversation> data) {
        // The same list instance comes back, not a copy.
        return data;
    }

    @Override
    public boolean isGathered(Conversation.ConversationType type) {
        // false for every type, so no conversation type is gathered.
        return false;
    }
}
