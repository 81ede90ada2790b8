// Stand-in for RongCloud IMLib's io.rong.imlib.IMLibExtensionModule (not served here): a module the
// IM client creates at init and tells of connection changes, logins and received messages.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface IMLibExtensionModule {

    void onCreate(Context context, String appKey);

    void onServiceConnected(Context context, IHandler handler, IRongCoreListener.OnReceiveMessageListener listener);

    void onDestroy();

    void onDisconnect();

    void onLogout();

    void onLogin(String userId, String token);

    boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType);

    /** True when the module took the message (it is then not handed to the app). */
    boolean onReceiveMessage(Message message, int left, boolean hasPackage, int offlineLeft);

    void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status);

    List<Class<? extends MessageContent>> getCmdMessageContentList();

    List<Class<? extends MessageContent>> getMessageContentList();
}
