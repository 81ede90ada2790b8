package gift;

/** Told when the video on show is double-tapped (MyVideoController); the video feed likes it. */
public interface GiftCallbackMarker {
    void onDoubleTap();
}
