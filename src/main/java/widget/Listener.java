package widget;

/**
 * Set on a gesture lock view to receive its patterns; the view hands a finished pattern to the
 * screen that set the listener.
 */
public interface Listener {
}
