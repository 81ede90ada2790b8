// Stand-in for RongCloud IMLib's io.rong.imlib.ChannelClient (not served here): the channel-aware
// client; the in-process IM has one channel, so it goes to RongCoreClient.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public final class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    /** Stores a message as sent by this user (not sent); the callback gets the stored message. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, String channelId,
            boolean canIncludeExpansion, Message.SentStatus sentStatus, MessageContent content, long sentTime,
            IRongCoreCallback.ResultCallback<Message> callback) {
        Message m = RongCoreClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime);
        if (callback != null) {
            callback.onSuccess(m);
        }
    }
}
