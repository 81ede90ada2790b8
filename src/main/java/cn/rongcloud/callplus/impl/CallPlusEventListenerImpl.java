/*
 * Wraps a CallPlus event listener supplied by the caller and passes each callback on to it,
 * writing a status log entry with the callback's arguments first. The wrapped listener sits in an
 * AtomicReference so that release can detach it while callbacks are still arriving. After release,
 * every callback returns without forwarding, and every callback except onUserAudioLevelChanged
 * also writes an error log. Each forwarding method checks for a listener, logs, then reads the
 * reference again into a local variable and null-checks it. If release runs between the check and
 * the call, the call is skipped instead of hitting a null.
 */
package cn.rongcloud.callplus.impl;

import static cn.rongcloud.calllib.utils.CallReportUtil.libError;
import static cn.rongcloud.calllib.utils.CallReportUtil.libStatus;

import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusMediaTypeChangeResult;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * IRCCallPlusEventListener 的转发监听者
 */
public final class CallPlusEventListenerImpl implements IRCCallPlusEventListener {

  /**
   * Holds the target listener. A null passed to the constructor makes the wrapper behave as if it
   * had already been released.
   */
  private final AtomicReference<IRCCallPlusEventListener> mEventListener =
      new AtomicReference<>(null);

  public CallPlusEventListenerImpl(IRCCallPlusEventListener listener) {
    this.mEventListener.set(listener);
  }

  /**
   * Returns true and writes an error log under the given tag when no listener is attached. Callers
   * return at once on true, so status logging and forwarding happen only while a listener is set.
   */
  private boolean checkPlusEventListenerUnavailable(String tag) {
    if (mEventListener.get() == null) {
      libError(tag, "desc", "IRCCallPlusEventListener is empty");
      return true;
    }
    return false;
  }

  @Override
  public void onCallConnected(RCCallPlusSession callSession) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onCallConnected")) {
      return;
    }
    // The session is logged through its toString, so callSession must be non-null at this point.
    libStatus("(CallPlus)onCallConnected", "callSession", callSession.toString());
    // Reads the reference again instead of reusing the earlier check, because release may have
    // cleared it in between.
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onCallConnected(callSession);
    }
  }

  @Override
  public void onCallEnded(RCCallPlusSession session, RCCallPlusReason reason) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onCallEnded")) {
      return;
    }
    // reason must be non-null, because its name() is called for the log line.
    libStatus(
        "(CallPlus)onCallEnded", "session|reason", session.toString(), reason.name());
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onCallEnded(session, reason);
    }
  }

  @Override
  public void onCallFirstFrameTimeFromServer(long callFirstFrameTime) {
    if (checkPlusEventListenerUnavailable(
        "(CallPlus)onCallFirstFrameTimeFromServer")) {
      return;
    }
    libStatus(
        "(CallPlus)onCallFirstFrameTimeFromServer",
        "callFirstFrameTime",
        callFirstFrameTime);
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onCallFirstFrameTimeFromServer(callFirstFrameTime);
    }
  }

  @Override
  public void onCallStartTimeFromServer(long callStartTime) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onCallStartTimeFromServer")) {
      return;
    }
    // The timestamp is logged as a raw long and passed on unchanged.
    libStatus("(CallPlus)onCallStartTimeFromServer", "callStartTime", callStartTime);
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onCallStartTimeFromServer(callStartTime);
    }
  }

  @Override
  public void onCallTypeChanged(String callId, RCCallPlusType callType) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onCallTypeChanged")) {
      return;
    }
    libStatus("(CallPlus)onCallTypeChanged", "callId|callType", callId, callType.name());
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onCallTypeChanged(callId, callType);
    }
  }

  @Override
  public void onFirstLocalVideoFrame(int width, int height) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onFirstLocalVideoFrame")) {
      return;
    }
    libStatus("(CallPlus)onFirstLocalVideoFrame", "width|height", width, height);
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onFirstLocalVideoFrame(width, height);
    }
  }

  @Override
  public void onFirstRemoteAudioFrame(String userId) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onFirstRemoteAudioFrame")) {
      return;
    }
    libStatus("(CallPlus)onFirstRemoteAudioFrame", "userId", userId);
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onFirstRemoteAudioFrame(userId);
    }
  }

  @Override
  public void onFirstRemoteVideoFrame(String userId, int width, int height) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onFirstRemoteVideoFrame")) {
      return;
    }
    // userId and both frame dimensions are logged as given; no range check is made on width or
    // height.
    libStatus(
        "(CallPlus)onFirstRemoteVideoFrame",
        "userId|width|height",
        userId,
        width,
        height);
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onFirstRemoteVideoFrame(userId, width, height);
    }
  }

  @Override
  public void onReceivedCall(RCCallPlusSession callSession, String extra) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onReceivedCall")) {
      return;
    }
    // callSession is logged through toString, so it must be non-null; extra may be null and is
    // logged as is.
    libStatus("(CallPlus)onReceivedCall", "callSession|extra", callSession.toString(), extra);
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onReceivedCall(callSession, extra);
    }
  }

  @Override
  public void onReceivedCallPlusSummaryMessage(Message message) {
    if (checkPlusEventListenerUnavailable(
        "(CallPlus)onReceivedCallPlusSummaryMessage")) {
      return;
    }
    // This is the only log line that guards its argument against null. A null message logs the
    // text null for both fields and is still passed to the listener.
    libStatus(
        "(CallPlus)onReceivedCallPlusSummaryMessage",
        "message|isOffline",
        message == null ? "null" : message.toString(),
        message == null ? "null" : message.isOffLine());
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onReceivedCallPlusSummaryMessage(message);
    }
  }

  @Override
  public void onReceivedCallRecord(RCCallPlusCallRecord callRecord) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onReceivedCallRecord")) {
      return;
    }
    // callRecord must be non-null, since its toString is called for the log.
    libStatus("(CallPlus)onReceivedCallRecord", "record", callRecord.toString());
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onReceivedCallRecord(callRecord);
    }
  }

  @Override
  public void onReceivedChangeMediaTypeRequest(
      String transactionId, String userId, RCCallPlusMediaType mediaType) {
    if (checkPlusEventListenerUnavailable(
        "(CallPlus)onReceivedChangeMediaTypeRequest")) {
      return;
    }
    // mediaType must be non-null, because it is logged through name().
    libStatus(
        "(CallPlus)onReceivedChangeMediaTypeRequest",
        "transactionId|userId|mediaType",
        transactionId,
        userId,
        mediaType.name());
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onReceivedChangeMediaTypeRequest(transactionId, userId, mediaType);
    }
  }

  @Override
  public void onReceivedChangeMediaTypeResult(
      String transactionId,
      String userId,
      RCCallPlusMediaType mediaType,
      RCCallPlusMediaTypeChangeResult result) {
    if (checkPlusEventListenerUnavailable(
        "(CallPlus)onReceivedChangeMediaTypeResult")) {
      return;
    }
    // mediaType and result are both logged through name(), so neither may be null.
    libStatus(
        "(CallPlus)onReceivedChangeMediaTypeResult",
        "transactionId|userId|mediaType|RCCallPlusMediaTypeChangeResult",
        transactionId,
        userId,
        mediaType.name(),
        result.name());
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onReceivedChangeMediaTypeResult(transactionId, userId, mediaType, result);
    }
  }

  @Override
  public void onRemoteCameraStateChanged(String callId, String userId, boolean disable) {
    if (checkPlusEventListenerUnavailable(
        "(CallPlus)onRemoteCameraStateChanged")) {
      return;
    }
    // The disable flag is logged under the key disabled and passed on unchanged.
    libStatus(
        "(CallPlus)onRemoteCameraStateChanged",
        "callId|userId|disabled",
        callId,
        userId,
        disable);
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onRemoteCameraStateChanged(callId, userId, disable);
    }
  }

  @Override
  public void onRemoteMicrophoneStateChanged(String callId, String userId, boolean disable) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onRemoteMicrophoneStateChanged")) {
      return;
    }
    libStatus(
        "(CallPlus)onRemoteMicrophoneStateChanged",
        "callId|userId|disabled",
        callId,
        userId,
        disable);
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onRemoteMicrophoneStateChanged(callId, userId, disable);
    }
  }

  @Override
  public void onRemoteUserInvited(
      String callId,
      ArrayList<String> remoteUserList,
      String inviterUserId) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onRemoteUserInvited")) {
      return;
    }
    // The invitee list is logged through toString, so remoteUserList must be non-null. The same
    // list object is then handed to the listener.
    libStatus(
        "(CallPlus)onRemoteUserInvited",
        "callId|inviteeUserList|inviterUserId",
        callId,
        remoteUserList.toString(),
        inviterUserId);
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onRemoteUserInvited(callId, remoteUserList, inviterUserId);
    }
  }

  @Override
  public void onRemoteUserStateChanged(
      String callId,
      String userId,
      RCCallPlusUserSessionStatus state,
      RCCallPlusReason reason) {
    if (checkPlusEventListenerUnavailable("(CallPlus)onRemoteUserStateChanged")) {
      return;
    }
    // state and reason are both logged through name() and must be non-null.
    libStatus(
        "(CallPlus)onRemoteUserStateChanged",
        "callId|userId|RCCallPlusUserSessionStatus|RCCallPlusReason",
        callId,
        userId,
        state.name(),
        reason.name());
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener != null) {
      listener.onRemoteUserStateChanged(callId, userId, state, reason);
    }
  }

  /**
   * Unlike the other callbacks, audio level updates skip the availability check. They write no
   * status log and no error log, so this path leaves nothing in the log even when no listener is
   * attached.
   */
  @Override
  public void onUserAudioLevelChanged(HashMap<String, Integer> audioLevelMap) {
    IRCCallPlusEventListener listener = mEventListener.get();
    if (listener == null) {
      return;
    }
    listener.onUserAudioLevelChanged(audioLevelMap);
  }

  /**
   * Detaches the listener, so later callbacks return early without forwarding. Calling it again
   * just stores null again and repeats the log line, which uses the
   * setCallPlusStatusReportListener tag.
   */
  public void release() {
    mEventListener.set(null);
    libStatus(
        "(CallPlus)setCallPlusStatusReportListener",
        "desc",
        "CallPlusEventListenerImpl.IRCCallPlusEventListener release");
  }
}
