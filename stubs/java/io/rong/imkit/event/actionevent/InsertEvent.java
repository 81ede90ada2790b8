// Stand-in for RongCloud IMKit's io.rong.imkit.event.actionevent.InsertEvent (not served here): a
// message put into the local store without being sent.
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

public class InsertEvent {
    private final Message message;

    public InsertEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
