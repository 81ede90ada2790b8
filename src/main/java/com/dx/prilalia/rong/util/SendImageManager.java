package com.dx.prilalia.rong.util;

import android.net.Uri;

import java.io.File;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;

/**
 * Sends the pictures picked in the chat: a GIF goes as a GIF message, any other picture as an
 * image message (original or compressed as asked), through the IM kit.
 */
public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    /** The message content for the picture, not yet sent. */
    public MessageContent getImageMessageContent(LocalMedia media, boolean isFull) {
        Uri uri = toUri(media.getPath());
        if ("image/gif".equals(media.getMimeType())) {
            return GIFMessage.obtain(uri, uri, isFull);
        }
        return ImageMessage.obtain(uri, uri, isFull);
    }

    public void sendImage(ConversationIdentifier identifier, LocalMedia media, boolean isFull, boolean isDestruct) {
        MessageContent content = getImageMessageContent(media, isFull);
        content.setDestruct(isDestruct);
        IMCenter.getInstance().sendMediaMessage(Message.obtain(identifier, content), null, null, null);
    }

    static Uri toUri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
