package cn.rongcloud.rtc.api.socks;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCProxy {
    private final String mHost;
    private final int mPort;

    public RCRTCProxy(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public String getHost() {
        return mHost;
    }

    public int getPort() {
        return mPort;
    }
}
