/*
 * Forwards the UID of each blocked IM message to TagBus with the string event_msg_blocked, for
 * subscribers to that event.
 */
package com.prilalia.app;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.BlockedMessageInfo;

import app.bus.TagBus;

public final class MessageBlockHandler implements IRongCoreListener.MessageBlockListener {
    @Override
    public void onMessageBlock(BlockedMessageInfo info) {
        String str = info.getBlockMsgUId();
        TagBus.getInstance().post(str, "event_msg_blocked");
    }
}
