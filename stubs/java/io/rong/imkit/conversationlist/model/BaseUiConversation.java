// Stand-in for RongCloud IMKit's BaseUiConversation (not served here): a conversation as the list
// shows it.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }

    public Conversation getConversation() {
        return mCore;
    }

    public String getConversationIdentifier() {
        return mCore.getConversationType().getValue() + "/" + mCore.getTargetId();
    }
}
