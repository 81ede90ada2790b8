package cn.rongcloud.rtc.api.stream;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCFileVideoOutputStream extends RCRTCVideoOutputStream {
    private final String mFilePath;

    public RCRTCFileVideoOutputStream(String userId, String tag, RCRTCVideoStreamConfig config, String filePath) {
        super(userId, tag, config);
        mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
