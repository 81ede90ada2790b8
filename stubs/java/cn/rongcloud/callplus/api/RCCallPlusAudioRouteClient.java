package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioRouteListener;
import android.content.Context;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCCallPlusAudioRouteClient {

    /** The SDK's one audio-route client. */
    public static RCCallPlusAudioRouteClient getInstance() {
        return cn.rongcloud.callplus.impl.CallPlusAudioRouteImpl.getInstance();
    }

    public abstract RCCallPlusAudioRouteType getCurrentRouteType();

    public abstract boolean hasBluetoothA2dpConnected();

    public abstract boolean hasHeadSet();

    public abstract boolean hasInit();

    public abstract void init(Context context);

    public abstract void resetAudioRouteState();

    public abstract void setOnAudioRouteChangedListener(IRCCallPlusAudioRouteListener listener);

    public abstract void unInit();
}
