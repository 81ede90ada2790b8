package app.emoji.picker;

/** Set on MyNestedScrollView to hear its touch dispatch (the home page's callback). */
public interface DispatchEventListener {
}
