// Stand-in for RongCloud IMKit's RongMentionManager (not served here): the @-mention state of the
// input bars that are open. Mentions exist only in group conversations; in a private one the bar's
// text is left as typed.
package io.rong.imkit.feature.mention;

import android.content.Context;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private final Map<String, EditText> inputs = new HashMap<>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    public void createInstance(Conversation.ConversationType type, String targetId, EditText editText) {
        inputs.put(key(type, targetId), editText);
    }

    public void destroyInstance(Conversation.ConversationType type, String targetId, EditText editText) {
        if (inputs.get(key(type, targetId)) == editText) inputs.remove(key(type, targetId));
    }

    /** The bar's text changed; only a group conversation's "@" would open the member picker. */
    public void onTextChanged(Context context, Conversation.ConversationType type, String targetId, int cursorPos, int count, String text, EditText editText) {
    }

    /** Delete pressed; only a group conversation's mention is removed as a whole. */
    public void onDeleteClick(Conversation.ConversationType type, String targetId, EditText editText, int cursorPos) {
    }
}
