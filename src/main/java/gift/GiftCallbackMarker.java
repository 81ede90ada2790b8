package gift;

/** Told to like the video on show again after a gift is sent from the video feed (GiftSendAction). */
public interface GiftCallbackMarker {
    void onRefreshTrends();
}
