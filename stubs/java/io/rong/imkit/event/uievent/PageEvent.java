// Stand-in for RongCloud IMKit's PageEvent (not served here): an event the message list hands to
// the parts of the conversation page.
package io.rong.imkit.event.uievent;

public interface PageEvent {
}
