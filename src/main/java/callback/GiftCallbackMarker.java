package callback;

/** Hears a double tap on the video page (MyVideoController's double-tap listener). */
public interface GiftCallbackMarker {
    void onDoubleTap();
}
