// Stand-in for RongCloud IMKit's io.rong.imkit.config.DataProcessor (not served here): which
// conversation types the list shows and which it filters out.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface DataProcessor<T> {
    Conversation.ConversationType[] supportedTypes();

    List<T> filtered(List<T> data);

    boolean isGathered(Conversation.ConversationType type);
}
