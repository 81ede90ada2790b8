// Stand-in for RongCloud IMKit's RongExtensionCacheHelper (not served here): remembers per
// conversation whether the input bar was left in voice mode.
package io.rong.imkit.conversation.extension;

import android.content.Context;

import io.rong.imlib.model.Conversation;

public class RongExtensionCacheHelper {
    private static final String SP = "RongExtension";

    private static String key(Conversation.ConversationType type, String targetId) {
        return "voice_" + type.getValue() + "_" + targetId;
    }

    public static boolean isVoiceInputMode(Context context, Conversation.ConversationType type, String targetId) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getBoolean(key(type, targetId), false);
    }

    public static void saveVoiceInputMode(Context context, Conversation.ConversationType type, String targetId, boolean voice) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putBoolean(key(type, targetId), voice).apply();
    }
}
