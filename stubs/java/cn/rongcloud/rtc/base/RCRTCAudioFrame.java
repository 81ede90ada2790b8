package cn.rongcloud.rtc.base;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCAudioFrame {
    private byte[] mBytes;
    private int mChannels;
    private int mSampleRate;
    private int mBytesPerSample;
    private final long mTimestamp = System.nanoTime() / 1000;

    public RCRTCAudioFrame(byte[] bytes, int channels, int sampleRate, int bytesPerSample) {
        mBytes = bytes;
        mChannels = channels;
        mSampleRate = sampleRate;
        mBytesPerSample = bytesPerSample;
    }

    public byte[] getBytes() {
        return mBytes;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getBytesPerSample() {
        return mBytesPerSample;
    }

    /** When the frame was taken, in microseconds. */
    public long getTimestamp() {
        return mTimestamp;
    }
}
