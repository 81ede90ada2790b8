/*
 * Call client base that owns one StateMachine named "CallEngineThread" and exposes its setup,
 * messaging and transition operations to subclasses and states. States are registered with
 * addState, an initial state is set and start launches the machine; messages sent afterwards are
 * queued through its handler. Each send and transition first logs the event name and current state
 * through CallReportUtil, then delegates.
 */
package cn.rongcloud.calllib.states;

import android.os.Handler;
import android.os.Message;

import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.stateMachine.IUnhandledMessageListener;
import cn.rongcloud.rtc.stateMachine.StateMachine;

public abstract class AbstractCallEngineImpl extends RCRTCCallClient implements IUnhandledMessageListener {
  /**
   * Created with the object and never replaced, so every state shares this one machine and its
   * message queue.
   */
  private final StateMachine mStateMachine = new StateMachine("CallEngineThread");

  public AbstractCallEngineImpl() {
    // Registers this object so messages no state handles arrive at unhandledMessage below, which
    // drops them.
    mStateMachine.setUnhandledMessageListener(this);
  }

  public final void setInitialState(AbstractBaseState initState) {
    mStateMachine.setInitialState(initState);
  }

  public final void addState(AbstractBaseState abstractMachineState, AbstractBaseState parent) {
    mStateMachine.addState(abstractMachineState, parent);
  }

  public final void addState(AbstractBaseState abstractMachineState) {
    mStateMachine.addState(abstractMachineState);
  }

  public final void start() {
    mStateMachine.start();
  }

  public AbstractBaseState getCurrentState() {
    return (AbstractBaseState) mStateMachine.getCurrentState();
  }

  public void clearDeferredMessage() {
    mStateMachine.clearDeferredMessage();
  }

  /***
   * 发送消息至引擎线程（异步）
   * @param msg
   */
  public final void sendMessage(Message msg) {
    // Logs the readable event name and the state current at send time, then enqueues.
    CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(msg.what), getCurrentState().getName());
    mStateMachine.sendMessage(msg);
  }

  public final void sendMessage(int what, Object obj) {
    CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(what), getCurrentState().getName());
    mStateMachine.sendMessage(what, obj);
  }

  public final void sendMessage(int what, Object... objects) {
    CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(what), getCurrentState().getName());
    mStateMachine.sendMessage(what, objects);
  }

  public final void sendMessageForMap(int what, String id, Object... objects) {
    CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(what), getCurrentState().getName());
    // The id is forwarded with the objects to the machine's id-based send.
    mStateMachine.sendMessage(what, id, objects);
  }

  public final Message obtainMessage() {
    return mStateMachine.obtainMessage();
  }

  /**
   * Deferred messages stay with the machine until it replays them or clearDeferredMessage discards
   * them.
   */
  public final void deferMessage(Message msg) {
    mStateMachine.deferMessage(msg);
  }

  public final Handler getHandler() {
    return mStateMachine.getHandler();
  }

  @Override
  public void unhandledMessage(Message msg) {
    // unhandled messages are ignored
  }

  public void transitionTo(AbstractBaseState state) {
    // Logs source and destination state names before asking the machine to switch.
    CallReportUtil.libStatus("CallProcessLog", "currentState|destState", getCurrentState().getName(), state.getName());
    mStateMachine.transitionTo(state);
  }
}
