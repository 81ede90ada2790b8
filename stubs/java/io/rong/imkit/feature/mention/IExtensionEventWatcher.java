// Stand-in for RongCloud IMKit's IExtensionEventWatcher (not served here): told of each text
// change in the chat input bar.
package io.rong.imkit.feature.mention;

import android.content.Context;

import io.rong.imlib.model.Conversation;

public interface IExtensionEventWatcher {
    void onTextChanged(Context context, Conversation.ConversationType type, String targetId, int cursorPos, int count, String text);
}
