// Stand-in for RongCloud IMKit's BaseUiConversation (not served here): a conversation as the list
// shows it.
package io.rong.imkit.conversationlist.model;

import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class BaseUiConversation {
    public Conversation mCore;
    /** The latest message as the row shows it. */
    public Spannable mConversationContent;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
        MessageContent latest = conversation.getLatestMessageContent();
        mConversationContent = new SpannableString(latest instanceof TextMessage ? ((TextMessage) latest).getContent() : "");
    }

    public Conversation getConversation() {
        return mCore;
    }

    public ConversationIdentifier getConversationIdentifier() {
        return new ConversationIdentifier(mCore.getConversationType(), mCore.getTargetId());
    }
}
