package cn.rongcloud.rtc.base;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public abstract class RCRTCStream {
    protected final String mUserId;
    protected final String mTag;
    protected final RCRTCMediaType mMediaType;
    protected volatile RCRTCResourceState mResourceState = RCRTCResourceState.NORMAL;

    protected RCRTCStream(String userId, String tag, RCRTCMediaType mediaType) {
        mUserId = userId;
        mTag = tag;
        mMediaType = mediaType;
    }

    /** userId_tag_mediaType, the same on both sides of a room. */
    public String getStreamId() {
        return mUserId + "_" + mTag + "_" + mMediaType.getValue();
    }

    public String getUserId() {
        return mUserId;
    }

    public String getTag() {
        return mTag;
    }

    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    public RCRTCResourceState getResourceState() {
        return mResourceState;
    }

    public void setResourceState(RCRTCResourceState state) {
        mResourceState = state;
    }
}
