// Stand-in for RongCloud IMKit's io.rong.imkit.config.RongConfigCenter (not served here): the
// settings of the conversation and conversation-list screens.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public class RongConfigCenter {
    public static class ConversationConfig {
        public boolean rc_enable_resend_message = true;
        private int historyCount = 10;
        private int remoteCount = 10;
        private ConversationClickListener clickListener;
        /** The kit's own providers (text, image, short video, voice, high-quality voice); the app's are added before them. */
        private final java.util.List<io.rong.imkit.conversation.messgelist.provider.IMessageProvider> providers = new java.util.ArrayList<>(java.util.Arrays.asList(
                new io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider(),
                new io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider(),
                new io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider(),
                new io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider(),
                new io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider()));

        /** Adds a message type's provider; the newest added is asked first. */
        public void addMessageProvider(io.rong.imkit.conversation.messgelist.provider.IMessageProvider provider) {
            providers.add(0, provider);
        }

        public java.util.List<io.rong.imkit.conversation.messgelist.provider.IMessageProvider> getMessageListProvider() {
            return providers;
        }

        public void setConversationHistoryMessageCount(int count) {
            historyCount = count;
        }

        public int getConversationHistoryMessageCount() {
            return historyCount;
        }

        public void setConversationRemoteMessageCount(int count) {
            remoteCount = count;
        }

        public int getConversationRemoteMessageCount() {
            return remoteCount;
        }

        public void setConversationClickListener(ConversationClickListener listener) {
            clickListener = listener;
        }

        public ConversationClickListener getConversationClickListener() {
            return clickListener;
        }
    }

    public static class ConversationListConfig {
        private DataProcessor<Conversation> dataProcessor;

        public void setDataProcessor(DataProcessor<Conversation> processor) {
            dataProcessor = processor;
        }

        public DataProcessor<Conversation> getDataProcessor() {
            return dataProcessor;
        }
    }

    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST;
    }
}
