// Stand-in for RongCloud IMKit's io.rong.imkit.event.actionevent.SendEvent (not served here): a
// message the conversation page sent, with the state it reached.
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

public class SendEvent {
    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    private final int event;
    private final Message message;

    public SendEvent(int event, Message message) {
        this.event = event;
        this.message = message;
    }

    public int getEvent() {
        return event;
    }

    public Message getMessage() {
        return message;
    }
}
