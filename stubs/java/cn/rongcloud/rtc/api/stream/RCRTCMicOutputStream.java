package cn.rongcloud.rtc.api.stream;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCMicOutputStream extends RCRTCAudioOutputStream {
    private volatile boolean mMicrophoneDisable;
    private volatile int mRecordingVolume = 100;

    public RCRTCMicOutputStream(String userId, String tag) {
        super(userId, tag);
    }

    public void setMicrophoneDisable(boolean disable) {
        mMicrophoneDisable = disable;
    }

    public boolean isMicrophoneDisable() {
        return mMicrophoneDisable;
    }

    public void adjustRecordingVolume(int volume) {
        mRecordingVolume = volume;
    }

    public int getRecordingVolume() {
        return mRecordingVolume;
    }
}
