/*
 * Base for the call engine's states: each state keeps the RCCallClientImpl that owns the state
 * machine and forwards callback delivery, transitions, current-state queries and message posting
 * to it. The machine calls the final processMessage(Message), which wraps msg.obj in a
 * MsgObjectWraper and passes both to the subclass's abstract overload. Subclasses therefore only
 * decide how to react to a message, using these helpers to send follow-ups or change state.
 */
package cn.rongcloud.calllib.states;

import android.os.Handler;
import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.rtc.engine.MsgObjectWraper;
import cn.rongcloud.rtc.stateMachine.State;

import java.util.List;

/**
 * 基础状态
 * <br>拥有发送消息、转移状态相关操作函数
 */
public abstract class AbstractBaseState extends State {

  /**
   * Set once in the constructor; every helper dereferences it, so a null client makes each of them
   * throw.
   */
  protected RCCallClientImpl mCallClientImpl;

  public void onSuccessCallback(IRCCallResultCallback callback) {
    mCallClientImpl.onSuccessCallback(callback);
  }

  public void onSuccessCallback(Object data, IRCCallResultDataCallback dataCallback) {
    mCallClientImpl.onSuccessCallback(data, dataCallback);
  }

  public void onSuccessCallback(String callId, List<RCCallUser> failList,
      List<RCUserVersionSupportInfo> versionSupportInfoList, IRCInviteCallResultDataCallback callback) {
    mCallClientImpl.onSuccessCallback(callId, failList, versionSupportInfoList, callback);
  }

  public void onSuccessCallback(RCRTCRongCallSession session, List<RCCallUser> failList,
      List<RCUserVersionSupportInfo> versionSupportInfoList, IRCStartCallResultDataCallback callback) {
    // Passes the session's callId alongside the session itself; a null session throws here.
    mCallClientImpl.onSuccessCallback(session.getCallId(), session, failList, versionSupportInfoList, callback);
  }

  public void onFailedCallback(CallErrorCode callErrorCode, IRCCallFailedCallback failedCallback) {
    mCallClientImpl.onFailedCallback(callErrorCode, failedCallback);
  }

  public void transitionTo(AbstractBaseState abstractBaseState) {
    mCallClientImpl.transitionTo(abstractBaseState);
  }

  public AbstractBaseState getCurrentState() {
    return mCallClientImpl.getCurrentState();
  }

  /**
   * Identity comparison: true only when this very instance is the machine's current state.
   */
  public boolean isCurrentState() {
    return mCallClientImpl.getCurrentState() == this;
  }

  public AbstractBaseState(RCCallClientImpl rcCallMachine) {
    mCallClientImpl = rcCallMachine;
  }

  public abstract boolean processMessage(Message msg, MsgObjectWraper msgObjectWraper);

  /**
   * Final so subclasses cannot skip the wrapping; they implement the two-argument overload
   * instead.
   */
  @Override
  public final boolean processMessage(Message msg) {
    return processMessage(msg, new MsgObjectWraper(msg.obj));
  }

  /***
   * 发送消息至引擎线程（异步）
   * @param msg
   */
  public void sendMessage(Message msg) {
    mCallClientImpl.sendMessage(msg);
  }

  public final void sendMessage(int what, Object obj) {
    mCallClientImpl.sendMessage(what, obj);
  }

  public final void sendMessage(int what, Object... objects) {
    mCallClientImpl.sendMessage(what, objects);
  }

  public final void sendMessageForMap(int what, String stateId, Object... objects) {
    mCallClientImpl.sendMessageForMap(what, stateId, objects);
  }

  /**
   * An Android Message already handed to a Handler cannot be enqueued again, so a fresh one from
   * the machine is filled with msg's fields and that copy is sent.
   */
  public final void copyAndSendMessage(Message msg) {
    Message message = mCallClientImpl.obtainMessage();
    message.copyFrom(msg);
    mCallClientImpl.sendMessage(message);
  }

  public void postCallback(Runnable runnable) {
    mCallClientImpl.postCallback(runnable);
  }

  /**
   * Posts to the state machine's own handler, so the runnable runs on the engine's thread;
   * postCallback's target is left to the client.
   */
  public void postEngineThread(final Runnable runnable) {
    Handler handler = mCallClientImpl.getHandler();
    handler.post(new Runnable() {
      @Override
      public void run() {
        runnable.run();
      }
    });
  }
}
