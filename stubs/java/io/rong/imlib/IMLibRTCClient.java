// Stand-in for RongCloud IMLib's io.rong.imlib.IMLibRTCClient (not served here): the VoIP (audio and
// video) service settings the IM navigation gives a connected user.
package io.rong.imlib;

public final class IMLibRTCClient {
    private static final IMLibRTCClient INSTANCE = new IMLibRTCClient();

    public static IMLibRTCClient getInstance() {
        return INSTANCE;
    }

    /** The in-process RTC engine serves every connected user; before a connect there is none. */
    public String getVoIPInfo() {
        if (RongCoreClient.getInstance().getCurrentConnectionStatus()
                != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return null;
        }
        return "{\"callEngine\":[{\"engineType\":4}],\"strategy\":1}";
    }
}
