package app.picker;

/**
 * What a date picker hands its pick to: a {@link Reporter}, or a screen's CallbackHolder.
 */
public interface ActionCallback {
}
