package com.dx.prilalia.rong.util;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

/**
 * Sends the short videos picked in the chat as sight messages through the IM kit.
 */
public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    /** durationMs is the video's length in milliseconds; the message carries whole seconds. The video
     * goes as picked whatever isFull says. */
    public void sendMedia(Context context, ConversationIdentifier identifier, Uri uri, long durationMs, boolean isFull) {
        SightMessage content = SightMessage.obtain(uri, (int) (durationMs / 1000));
        IMCenter.getInstance().sendMediaMessage(Message.obtain(identifier, content), null, null, null);
    }
}
