package app.gift;

/** Hears a double tap on the playing video (MyVideoController); other implementers ignore it. */
public interface GiftCallbackMarker {
    default void onDoubleTap() {
    }
}
