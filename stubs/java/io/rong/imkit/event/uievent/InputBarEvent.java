// Stand-in for RongCloud IMKit's InputBarEvent (not served here): asks the input bar to take back a
// recalled text for editing or to show or hide its "more" board.
package io.rong.imkit.event.uievent;

public class InputBarEvent implements PageEvent {
    public enum Type {
        ReEdit, ShowMoreMenu, HideMoreMenu
    }

    public Type mType;
    public String mExtra;

    public InputBarEvent(Type type, String extra) {
        mType = type;
        mExtra = extra;
    }
}
