// Stand-in for RongCloud IMKit's io.rong.imkit.event.actionevent.MessageEventListener (not served
// here): hears what the conversation page does to messages.
package io.rong.imkit.event.actionevent;

public interface MessageEventListener {

    void onSendMessage(SendEvent event);

    void onInsertMessage(InsertEvent event);
}
