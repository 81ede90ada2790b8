/*
 * Connects the IM library's lifecycle events to the call client. Creation initialises the call
 * client, and each login clears the current user's call session. Disconnect and logout cancel all
 * pending retry work, and IM connection-status changes are forwarded to the call client. The
 * module declares the two message content classes it contributes. Incoming private
 * RCCallPlusMissCallMessageContent messages are handed to the call client as custom message type
 * 20079.
 */
package cn.rongcloud.calllib.im;

import android.content.Context;

import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusSummaryMessageContent;

import io.rong.imlib.IHandler;
import io.rong.imlib.IMLibExtensionModule;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/***
 * 提供im模块与call模块之间事件交互
 */
public class GroupCallExtensionModule implements IMLibExtensionModule {

  @Override
  public void onCreate(Context context, String s) {
    // Initialises the call client with the context the IM library supplies; the string argument is
    // not used.
    RCCallClientImpl.getInstance().initCall(context);
  }

  @Override
  public void onServiceConnected(
      Context context,
      IHandler iHandler,
      IRongCoreListener.OnReceiveMessageListener onReceiveMessageListener) {}

  @Override
  public void onDestroy() {}

  @Override
  public void onDisconnect() {
    // Pending retry work is cancelled when the IM link drops as well as on logout.
    RetryClient.getInstance().cancelAllWork();
  }

  @Override
  public void onLogout() {
    RetryClient.getInstance().cancelAllWork();
  }

  @Override
  public void onLogin(String s, String s1) {
    CallReportUtil.libStatus("CallProcessLog", "desc", "IMLibExtensionModule.onLogin");
    // Each login clears any call session held for the current user, after the login is logged.
    RCRTCCallClient.getInstance()
        .cleanCurrentUserCallSession(false, null);
  }

  @Override
  public boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType) {
    return false;
  }

  @Override
  public boolean onReceiveMessage(
      Message message, int i, boolean b, int totalLeft) {
    // Returns true for every private message with content, not only
    // RCCallPlusMissCallMessageContent; other conversation types and null content return false.
    if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)
        && message.getContent() != null) {
      if (message.getContent() instanceof RCCallPlusMissCallMessageContent) {
        CallReportUtil.libStatus("CallProcessLog", "message", "onReceiveMessage: " + message.toString());
        // Only this content type is forwarded, and it is tagged with the custom type 20079.
        RCRTCCallClient.getInstance().sendCustomMessage(20079, message);
      }
      return true;
    }
    return false;
  }

  @Override
  public void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus) {
    RCCallClientImpl.getInstance().onIMConnectChanged(connectionStatus);
  }

  @Override
  public List<Class<? extends MessageContent>> getCmdMessageContentList() {
    // No command message types are contributed.
    return null;
  }

  @Override
  public List<Class<? extends MessageContent>> getMessageContentList() {
    // Builds a new list on each call, holding RCCallPlusMissCallMessageContent and
    // RCCallPlusSummaryMessageContent.
    List<Class<? extends MessageContent>> msgContentList = new ArrayList<>();
    msgContentList.add(RCCallPlusMissCallMessageContent.class);
    msgContentList.add(RCCallPlusSummaryMessageContent.class);
    return msgContentList;
  }
}
