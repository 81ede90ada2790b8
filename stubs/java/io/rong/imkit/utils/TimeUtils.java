// Stand-in for RongCloud IMKit's io.rong.imkit.utils.TimeUtils (not served here).
package io.rong.imkit.utils;

import io.rong.imlib.model.Conversation;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** When the conversation last changed: its latest message, sent or received. */
    public static long getLatestTime(Conversation conversation) {
        return Math.max(conversation.getSentTime(), conversation.getReceivedTime());
    }
}
