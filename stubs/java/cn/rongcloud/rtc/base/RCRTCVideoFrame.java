package cn.rongcloud.rtc.base;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCVideoFrame {
    private final int mWidth;
    private final int mHeight;
    private final long mTimestamp;

    public RCRTCVideoFrame(int width, int height, long timestamp) {
        mWidth = width;
        mHeight = height;
        mTimestamp = timestamp;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public long getTimestamp() {
        return mTimestamp;
    }
}
