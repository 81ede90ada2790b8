package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud CallPlus type of this name (the SDK is not served): written from its in-tree callers. */
public class RCCallPlusAudioFrame {
    private byte[] mBytes;
    private int mChannels;
    private int mSampleRate;
    private int mBytesPerSample;

    public byte[] getBytes() {
        return mBytes;
    }

    public void setBytes(byte[] bytes) {
        mBytes = bytes;
    }

    public int getChannels() {
        return mChannels;
    }

    public void setChannels(int channels) {
        mChannels = channels;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public void setSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }

    public int getBytesPerSample() {
        return mBytesPerSample;
    }

    public void setBytesPerSample(int bytesPerSample) {
        mBytesPerSample = bytesPerSample;
    }
}
