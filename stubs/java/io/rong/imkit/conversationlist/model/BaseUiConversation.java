// Stand-in for RongCloud IMKit's BaseUiConversation (not served here): a conversation as the list
// shows it.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }

    public Conversation getConversation() {
        return mCore;
    }

    public ConversationIdentifier getConversationIdentifier() {
        return new ConversationIdentifier(mCore.getConversationType(), mCore.getTargetId());
    }
}
