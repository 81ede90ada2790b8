package app.emoji.picker;

/** Set on MyRefreshLayout to hear its pull-to-refresh (the video feed's callback). */
public interface RefreshListener {
}
